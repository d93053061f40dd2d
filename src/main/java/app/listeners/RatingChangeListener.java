/*
 * Responds to a rating of more than two stars by opening the app's store listing and recording
 * that the user rated.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final HomeActivity activity;

    public RatingChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        HomeActivity activity = this.activity;
        // The threshold is strictly greater than 2, so 3, 4 or 5 open the store and 2 or lower
        // does nothing. fromUser is not checked.
        if (rating > 2.0F) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No store app installed: open the store page in a browser instead
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + activity.getPackageName())));
            }

            // Runs after either launch succeeds. If the browser fallback also throws, the
            // exception propagates and rate_dialog is not set.
            activity.preferencesProvider.get().putBoolean("rate_dialog", true);
        }
    }
}

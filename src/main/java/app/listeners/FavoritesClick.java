/*
 * Opens the favorites screen from the home screen when the bound view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.FavoriteActivity;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity;

public final class FavoritesClick implements View.OnClickListener {
    /**
     * Serves as the Context for the Intent and is the activity that starts FavoriteActivity.
     */
    public final HomeActivity activity;

    public FavoritesClick(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Starts FavoriteActivity. The clicked view is unused.
        activity.startActivity(new Intent(activity, FavoriteActivity.class));
    }
}

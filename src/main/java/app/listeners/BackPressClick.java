/*
 * Makes a click on the bound view run the favorites screen's onBackPressed, the same handler the
 * system back key triggers.
 */
package app.listeners;

import android.view.View;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.FavoriteActivity;

public final class BackPressClick implements View.OnClickListener {
    public final FavoriteActivity activity;

    public BackPressClick(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}

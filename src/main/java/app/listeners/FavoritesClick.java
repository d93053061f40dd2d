package app.listeners;

import android.view.View;

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.FavoriteActivity;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity;

public final class FavoritesClick implements View.OnClickListener {
    public final HomeActivity activity;

    public FavoritesClick(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Passes FavoriteActivity and an empty qb.b_2 array to c0.e_2.k. The clicked view is
        // unused.
        c0.e_2.k(activity, FavoriteActivity.class, new qb.b_2[0]);
    }
}

package app.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.highfivestudio.pinkaestheticwallpaperhd.R;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity;

public final class DrawerOpenClick implements View.OnClickListener {
    public final HomeActivity activity;

    public DrawerOpenClick(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Finds drawer_layout through the activity's view cache, casts it to DrawerLayout and calls b
     * with 3.
     */
    @Override
    public final void onClick(View it) {
        ((DrawerLayout) activity._$_findCachedViewById(R.id.drawer_layout)).b(3);
    }
}

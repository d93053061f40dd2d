package app.listeners;

import android.view.Gravity;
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
     * Finds drawer_layout with findViewById, casts it to DrawerLayout and opens it
     * from the left.
     */
    @Override
    public final void onClick(View it) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.LEFT);
    }
}

package app.listeners;

import android.view.View;

import com.highfivestudio.pinkaestheticwallpaperhd.R;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity;

public final class DisclaimerClick implements View.OnClickListener {
    public final HomeActivity activity;

    public DisclaimerClick(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // A fresh dialog is built on each click. b1.b_2.g receives it with the disclaimer layout
        // before show.
        z1.d_2 infoDialog = new z1.d_2(activity);
        b1.b_2.g(infoDialog, R.layout.dialog_disclaimer, true, false, 54);
        infoDialog.show();
    }
}

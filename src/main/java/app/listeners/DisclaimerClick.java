/*
 * Opens the disclaimer dialog when the bound view is clicked, using the home activity as the
 * dialog's context.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import com.highfivestudio.pinkaestheticwallpaperhd.R;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity;

public final class DisclaimerClick implements View.OnClickListener {
    public final HomeActivity activity;

    public DisclaimerClick(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // A fresh dialog is built on each click. customView receives it with the disclaimer layout
        // before show.
        MaterialDialog infoDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        // The dialog inflates dialog_disclaimer as its content because it receives a layout id
        // with a null view.
        DialogCustomViewExtKt.customView(infoDialog, R.layout.dialog_disclaimer, null, true, false, false, false);
        infoDialog.show();
    }
}

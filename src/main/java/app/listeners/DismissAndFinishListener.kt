package app.listeners

import com.afollestad.materialdialogs.MaterialDialog as MessageDialog

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity

class DismissAndFinishListener(private val dialog: MessageDialog, private val activity: HomeActivity) : (MessageDialog) -> Unit {
    /**
     * clickedDialog is ignored. The dialog is dismissed before the activity finishes.
     */
    override fun invoke(clickedDialog: MessageDialog) {
        dialog.dismiss()
        activity.finish()
    }
}

package app.listeners

import com.afollestad.materialdialogs.MaterialDialog as MessageDialog

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity

class RateDialogConfirmHandler(private val dialog: MessageDialog, private val activity: HomeActivity) : (MessageDialog) -> Unit {
    /**
     * rate_dialog is set to true before the dialog is dismissed and the activity finishes.
     */
    override fun invoke(clickedDialog: MessageDialog) {
        activity.preferencesProvider.get().putBoolean("rate_dialog", true)
        dialog.dismiss()
        activity.finish()
    }
}

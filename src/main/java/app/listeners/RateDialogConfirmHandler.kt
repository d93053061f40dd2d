package app.listeners

import com.afollestad.materialdialogs.MaterialDialog as MessageDialog
import app.prefs.Preferences

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity

class RateDialogConfirmHandler(private val dialog: MessageDialog, private val activity: HomeActivity) : (MessageDialog) -> Unit {
    /**
     * rate_dialog is set to true before the dialog is dismissed and the activity finishes.
     */
    override fun invoke(clickedDialog: MessageDialog) {
        val activity: HomeActivity = activity
        (activity.preferencesProvider.get() as Preferences).putBoolean("rate_dialog", true)
        dialog.dismiss()
        activity.finish()
    }
}

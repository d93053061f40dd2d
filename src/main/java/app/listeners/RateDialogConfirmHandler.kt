/*
 * The confirm callback of the rate dialog. It stores "rate_dialog" as true in preferences,
 * dismisses the dialog and then finishes the HomeActivity.
 */
package app.listeners

import com.afollestad.materialdialogs.MaterialDialog

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity

class RateDialogConfirmHandler(private val dialog: MaterialDialog, private val activity: HomeActivity) : (MaterialDialog) -> Unit {
    override fun invoke(clickedDialog: MaterialDialog) {
        // The flag is written before the activity finishes.
        activity.preferencesProvider.get().putBoolean("rate_dialog", true)
        dialog.dismiss()
        activity.finish()
    }
}

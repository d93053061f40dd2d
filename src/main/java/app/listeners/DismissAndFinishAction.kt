package app.listeners

import com.afollestad.materialdialogs.MaterialDialog as MessageDialog

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity

class DismissAndFinishAction(private val dialog: MessageDialog, private val activity: HomeActivity) : (MessageDialog) -> Unit {
    /**
     * clickedDialog is ignored, and the dialog given to the constructor is the one dismissed.
     */
    override fun invoke(clickedDialog: MessageDialog) {
        dialog.dismiss()
        activity.finish()
    }

}

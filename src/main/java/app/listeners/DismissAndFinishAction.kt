/*
 * A dialog callback that dismisses the dialog given at construction and then finishes the
 * HomeActivity.
 */
package app.listeners

import com.afollestad.materialdialogs.MaterialDialog

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity

class DismissAndFinishAction(private val dialog: MaterialDialog, private val activity: HomeActivity) : (MaterialDialog) -> Unit {
    /**
     * The clicked dialog argument is not used.
     */
    override fun invoke(clickedDialog: MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }

}

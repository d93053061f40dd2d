/*
 * A UI action that shows the given message in a long Snackbar, attached to the activity's
 * viewPager view.
 */
package app.listeners

import androidx.viewpager2.widget.ViewPager2

import app.actions.UiAction

import com.google.android.material.snackbar.Snackbar
import com.highfivestudio.pinkaestheticwallpaperhd.R
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

class SnackbarShower(private val activity: PhotoViewActivity, private val message: String) : UiAction {
    override fun show() {
        // The cast throws if R.id.viewPager is not found
        // as a ViewPager2.
        Snackbar.make(activity.findViewById(R.id.viewPager) as ViewPager2, message, Snackbar.LENGTH_LONG).show()
    }
}

package app.imageviewer

import android.app.Activity

import androidx.viewpager2.widget.ViewPager2

import com.highfivestudio.pinkaestheticwallpaperhd.R

/** Moves the opening activity's pager to the page shown in the viewer. */
class ViewerPageChangeListener(private val dialog: ImageViewerDialog<*>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        (dialog.viewer.context as Activity).findViewById<ViewPager2>(R.id.viewPager)?.currentItem = position
    }
}

class ViewerDismissListener(private val dialog: ImageViewerDialog<*>) : () -> Unit {
    override fun invoke() {
        dialog.dialog.dismiss()
    }
}

/*
 * Robolectric tests of the image viewer dialog that a tap on a photo in PhotoViewActivity's pager
 * opens. Each test first calls openViewer, which returns the newest dialog and its single
 * ImageViewer. The tests then send back keys or raw touches and check the dialog, the zoom and the
 * activity's pager.
 */
package com.highfivestudio.pinkaestheticwallpaperhd

import android.app.Dialog
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.viewer.ImageViewer

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and pager.
     */
    private val activity = Robolectric.buildActivity(PhotoViewActivity::class.java).setup().get()
    private val pager = activity.findViewById<ViewPager2>(R.id.viewPager)

    /** Taps the photo on screen and waits until the viewer's open transition has ended. */
    private fun openViewer(): Pair<Dialog, ImageViewer<*>> {
        pager.setCurrentItem(1, false)
        // ViewPager2's first child is its inner RecyclerView, and the holder for position 1 may
        // not be laid out right after the jump.
        until { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) != null }
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // single() fails the test if the dialog holds no ImageViewer or more than one.
        val viewer = views(dialog.window!!.decorView, ImageViewer::class.java).single()
        until { viewer.imagesPager.visibility == View.VISIBLE && viewer.height > 0 }
        return dialog to viewer
    }

    private fun back(dialog: Dialog) = dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

    @Test
    fun viewerOpensAtThePhotoPagesWithTheActivityAndBackUnzoomsThenCloses() {
        val (dialog, viewer) = openViewer()
        assertTrue(dialog.isShowing)
        assertEquals(1, viewer.currentPosition)
        viewer.imagesPager.currentItem = 3
        // Paging in the viewer must move the activity's pager to the same index.
        assertEquals(3, pager.currentItem)
        val holder = viewer.imagesAdapter!!.holders.let { holders -> until { holders.any { it.position == 3 } }; holders.first { it.position == 3 } }
        until { holder.photoView.drawable != null }

        // Zooms to 2x without animation, so isScaled holds at once.
        holder.photoView.attacher.setScale(2f, 0f, 0f, false)
        assertTrue(viewer.isScaled)
        // The first back only resets the zoom to the minimum and keeps the dialog open; the second
        // back closes it.
        back(dialog)
        assertEquals(holder.photoView.minimumScale, holder.photoView.scale)
        assertTrue(dialog.isShowing)
        back(dialog)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aShortSwipeReturnsTheImageAndALongOneDismisses() {
        val (dialog, viewer) = openViewer()
        // A quarter of the container height is the threshold: with a height of 800, limit is 200,
        // so a 190 px swipe springs back and a 210 px swipe dismisses.
        val limit = viewer.swipeContainer.height / 4
        fun swipe(distance: Int) {
            val time = SystemClock.uptimeMillis()
            viewer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50f, 100f, 0))
            viewer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 50f, 100f + distance, 0))
            viewer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 50f, 100f + distance, 0))
        }
        swipe(limit - 10)
        until { viewer.swipeContainer.translationY == 0f }
        assertTrue(dialog.isShowing)
        swipe(limit + 10)
        assertFalse(dialog.isShowing)
    }
}

package app.viewer

import android.view.View

import kotlin.math.abs

/** A swipe may start only on an open, unzoomed viewer that allows it. */
class SwipeAllowedCheck(private val viewer: ImageViewer<*>) : () -> Boolean {
    override fun invoke() =
        viewer.isSwipeToDismissAllowed && !viewer.isScaled && viewer.imagesPager.visibility == View.VISIBLE
}

/** Fades the background as the image moves towards the dismiss limit. */
class SwipeViewMoveAction(private val viewer: ImageViewer<*>) : (Float, Int) -> Unit {
    override fun invoke(translationY: Float, limit: Int) {
        viewer.backgroundView.alpha = 1f - minOf(1f, abs(translationY) / maxOf(1, limit) / 2)
    }
}

class SwipeDismissAction(private val viewer: ImageViewer<*>) : () -> Unit {
    override fun invoke() {
        viewer.close()
    }
}

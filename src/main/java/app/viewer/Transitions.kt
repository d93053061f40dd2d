/*
 * Runs the viewer's opening animation. TransitionImageAnimator makes the transition container
 * visible and shrinks its image to half size. OpenTransitionRunnable then pads the container and
 * grows the image back to full size over 200 ms, and when it ends it clears isAnimating and calls
 * onOpenEnd. OpenTransitionEndAction fits that end callback: it brings the viewer to its open
 * state.
 */
package app.viewer

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** Grows the transition image into place while the viewer opens. */
class TransitionImageAnimator(val transitionImage: ImageView, val transitionContainer: FrameLayout) {
    var isAnimating = false

    fun prepareTransitionLayout() {
        transitionContainer.visibility = View.VISIBLE
        transitionImage.scaleX = 0.5f
        transitionImage.scaleY = 0.5f
    }
}

class OpenTransitionRunnable(
    private val container: FrameLayout,
    private val animator: TransitionImageAnimator,
    private val onOpenEnd: () -> Unit,
    private val containerPadding: IntArray
) : Runnable {
    override fun run() {
        // The padding order is left, top, right, bottom, so containerPadding needs at least four
        // entries or an ArrayIndexOutOfBoundsException is thrown.
        container.setPadding(containerPadding[0], containerPadding[1], containerPadding[2], containerPadding[3])
        // withEndAction runs only when the animation ends normally; isAnimating is cleared before
        // onOpenEnd, so the callback already sees it false.
        animator.transitionImage.animate().scaleX(1f).scaleY(1f).setDuration(200L).withEndAction {
            animator.isAnimating = false
            onOpenEnd()
        }.start()
    }
}

/** Puts the viewer in its open state: opaque background, pager shown, transition image gone. */
class OpenTransitionEndAction(private val viewer: ImageViewer<*>) : () -> Unit {
    override fun invoke() {
        viewer.backgroundView.alpha = 1f
        viewer.transitionImageContainer.visibility = View.GONE
        viewer.imagesPager.visibility = View.VISIBLE
    }
}

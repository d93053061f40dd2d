/*
 * Shows an ImageViewer inside an AlertDialog, with the viewer configured from BuilderData. The
 * viewer is built first because the dialog builder takes it as its view. The init block then adds
 * a show listener that sets up the transition image and swipe-to-dismiss handling. It then either
 * plays the open animation or shows the pager directly. The back key first resets a zoomed image
 * and closes the viewer only when it is not scaled.
 */
package app.imageviewer

import android.content.Context
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AlertDialog

import app.builder.BuilderData
import app.extensions.animateAlpha
import app.extensions.isVisibleOnScreen
import app.gestures.SwipeToDismissHandler
import app.viewer.ImageViewer
import app.viewer.OpenTransitionEndAction
import app.viewer.OpenTransitionRunnable
import app.viewer.SwipeAllowedCheck
import app.viewer.SwipeDismissAction
import app.viewer.SwipeViewMoveAction
import app.viewer.TransitionImageAnimator

import com.highfivestudio.pinkaestheticwallpaperhd.R

/**
 * T is the image item type. The settings from builderData are read while the viewer and dialog are
 * being constructed.
 */
class ImageViewerDialog<T>(
  context: Context,
  val builderData: BuilderData<T>
) {

  /**
   * Declared before dialog because property initializers run in order, and setView below needs
   * this instance.
   */
  val viewer = ImageViewer<T>(context).apply {

    isZoomingAllowed = builderData.isZoomingAllowed
    isSwipeToDismissAllowed = builderData.isSwipeToDismissAllowed
    containerPadding = builderData.containerPadding
    // Margin and overlay are fixed here whatever builderData holds, so the overlay fade at show
    // time has nothing to act on.
    imagesMargin = 0
    overlayView = null
    setBackgroundColor(builderData.backgroundColor)

    // The start position set here is used again at show time to pick the image loaded into the
    // transition view.
    setImages(builderData.images, builderData.startPosition)
    imageLoader = builderData.imageLoader

    onPageChange = ViewerPageChangeListener(this@ImageViewerDialog)
    onDismiss = ViewerDismissListener(this@ImageViewerDialog)
  }

  val dialog =
    AlertDialog.Builder(
        context,
        if (builderData.hideStatusBar) R.style.ImageViewerDialog_NoStatusBar else R.style.ImageViewerDialog_Default)
        .setView(viewer)
        .setOnKeyListener { _, keyCode, event ->

          if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
              !event.isCanceled
          ) {

            // Only an unaltered back release reaches here. If no holder matches the current
            // position, nothing changes, but the key is still consumed.
            if (viewer.isScaled) {
              // A zoomed image is scaled back to its minimum before the viewer can be closed.
              viewer.imagesAdapter?.let { adapter ->
                val position = viewer.currentPosition
                adapter.holders.firstOrNull { it.position == position }?.let { holder ->
                  val photoView = holder.photoView
                  val minimumScale = photoView.minimumScale
                  val attacher = photoView.attacher
                  // The scale animates around the image view's centre. For example, right 1080 and
                  // bottom 1920 give a focus of (540, 960). The integer division happens before
                  // the conversion to float.
                  attacher.setScale(
                      minimumScale,
                      (attacher.imageView.right / 2).toFloat(),
                      (attacher.imageView.bottom / 2).toFloat(),
                      true)
                }
              }
            } else {
              viewer.close()
            }

            // Consuming the event keeps the dialog from its own back handling, so closing goes
            // only through viewer.close().
            true

          } else {
            // Other keys are passed on unhandled.
            false
          }
        }
        .create()

  /**
   * Read inside the show listener, so it must be set before the dialog is shown.
   */
  var shouldAnimateEntry: Boolean = true

  init {
    dialog.setOnShowListener {
      val animateOpen = shouldAnimateEntry

      viewer.transitionImageContainer.visibility = View.VISIBLE
      viewer.imagesPager.visibility = View.GONE
      viewer.externalTransitionView = null

      // Skipped when no imageLoader is set.
      viewer.imageLoader?.loadImage(viewer.transitionImageView, viewer.images[viewer.startPosition])

      viewer.transitionImageAnimator =
        TransitionImageAnimator(viewer.transitionImageView, viewer.transitionImageContainer)

      val swipeAllowedCheck = SwipeAllowedCheck(viewer)
      val swipeViewMoveAction = SwipeViewMoveAction(viewer)
      val swipeDismissAction = SwipeDismissAction(viewer)
      // The handler is attached to the root container, so touches anywhere on it feed
      // swipe-to-dismiss.
      val swipeDismissHandler = SwipeToDismissHandler(
          viewer.swipeContainer, swipeViewMoveAction, swipeDismissAction, swipeAllowedCheck)
      viewer.swipeDismissHandler = swipeDismissHandler
      viewer.rootContainer.setOnTouchListener(swipeDismissHandler)

      if (animateOpen) {
        val animator = viewer.transitionImageAnimator
        val containerPadding = viewer.containerPadding
        val onOpenEnd = OpenTransitionEndAction(viewer)

        // The open transition only runs when the transition image can be seen on screen.
        if (isVisibleOnScreen(animator.transitionImage)) {
          // The background, and the overlay if there is one, fade from 0 to 1 over 200 ms.
          val duration = 200L
          animateAlpha(viewer.backgroundView, 0.0f, 1.0f, duration)
          viewer.overlayView?.let { animateAlpha(it, 0.0f, 1.0f, duration) }

          animator.isAnimating = true
          animator.prepareTransitionLayout()
          val container = animator.transitionContainer
          // The transition is posted to the container's queue rather than run inside the show
          // callback.
          container.post(OpenTransitionRunnable(container, animator, onOpenEnd, containerPadding))
        } else {
          // The image is not on screen, so the end action runs at once with no animation.
          onOpenEnd.invoke()
        }
      } else {
        // With no entry animation, the background is made opaque and the pager replaces the
        // transition view immediately.
        viewer.backgroundView.alpha = 1.0f
        viewer.transitionImageContainer.visibility = View.GONE
        viewer.imagesPager.visibility = View.VISIBLE
      }
    }

    dialog.setOnDismissListener {
    }
  }
}

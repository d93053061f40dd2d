/*
 * Turns a vertical drag into a swipe-to-dismiss gesture. A down event records the start point and
 * decides, through isSwipeAllowed, whether this whole gesture is tracked. Moves shift swipeView
 * and report its offset together with the limit. The release either dismisses or animates back to
 * zero, still reporting each step.
 */
package app.gestures

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

/**
 * Moves swipeView with a vertical drag while isSwipeAllowed() holds. Released past a quarter of its
 * height it dismisses; short of that it returns to its place.
 */
class SwipeToDismissHandler(
    private val swipeView: View,
    private val onSwipeViewMove: (Float, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val isSwipeAllowed: () -> Boolean
) : View.OnTouchListener {
    private var startY = 0f
    private var tracking = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Recomputed on each event: an 800 px tall view gives 200, so a release at 201 px either
        // way dismisses and one at 200 px springs back.
        val limit = swipeView.height / 4
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y
                // The check runs only on down, so a change to the allowed state mid-drag has no
                // effect until the next gesture.
                tracking = isSwipeAllowed()
            }
            MotionEvent.ACTION_MOVE -> if (tracking) {
                swipeView.translationY = event.y - startY
                onSwipeViewMove(swipeView.translationY, limit)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (tracking) {
                tracking = false
                if (abs(swipeView.translationY) > limit) {
                    onDismiss()
                } else {
                    // The update listener keeps reporting the shrinking offset, so whatever
                    // follows it, such as the background fade, returns smoothly as well.
                    swipeView.animate().translationY(0f)
                        .setUpdateListener { onSwipeViewMove(swipeView.translationY, limit) }.start()
                }
            }
        }
        // Returning tracking claims the following events only while a swipe is being followed;
        // after up or cancel it is false again.
        return tracking
    }
}

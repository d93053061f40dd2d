/*
 * Small view helpers: one restarts a fade from a fixed alpha, the other reports whether any part
 * of a view is on screen.
 */
package app.extensions

import android.graphics.Rect
import android.view.View

fun animateAlpha(view: View, from: Float, to: Float, duration: Long) {
    view.alpha = from
    view.animate().alpha(to).setDuration(duration).start()
}

fun isVisibleOnScreen(view: View) = view.getGlobalVisibleRect(Rect())

/*
 * Stand-in for the PhotoView library, which is not served here: an image view that pinch-zooms
 * through a ScaleGestureDetector, never below minimumScale.
 */
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context) : AppCompatImageView(context) {
    val attacher = PhotoViewAttacher(this)
    var minimumScale = 1f
    var isZoomable = true
    val scale get() = attacher.scale

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            attacher.setScale(maxOf(minimumScale, scale * detector.scaleFactor), detector.focusX, detector.focusY, false)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) =
        if (isZoomable) detector.onTouchEvent(event) else super.onTouchEvent(event)
}

class PhotoViewAttacher(val imageView: ImageView) {
    var scale = 1f
        private set

    /**
     * Unlike the library's attacher, which throws for a scale outside its min-max range and zooms
     * through the image matrix, this stub accepts any value and scales the whole view.
     */
    fun setScale(scale: Float, focalX: Float, focalY: Float, animate: Boolean) {
        this.scale = scale
        imageView.pivotX = focalX
        imageView.pivotY = focalY
        if (animate) {
            imageView.animate().scaleX(scale).scaleY(scale).start()
        } else {
            imageView.scaleX = scale
            imageView.scaleY = scale
        }
    }
}

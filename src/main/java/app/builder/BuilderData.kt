package app.builder

import android.graphics.Color
import android.widget.ImageView

/** Loads one image into an ImageView. */
fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}

/** The settings of an ImageViewerDialog. */
class BuilderData<T>(val images: List<T>, val imageLoader: ImageLoader<T>) {
    var backgroundColor = Color.BLACK
    var startPosition = 0
    var isZoomingAllowed = true
    var isSwipeToDismissAllowed = true
    var containerPadding = IntArray(4)
    var hideStatusBar = true
}

/*
 * Builds the full-screen image viewer as a stack of views. A background view sits at the bottom,
 * then a root container that holds the swipe container with the image pager and, above it, the
 * transition image container. setImages puts in a fresh adapter and jumps to the start position.
 * Pages are bound into zoomable PhotoViews through imageLoader. Page changes and dismissal go out
 * through onPageChange and onDismiss, which do nothing while they are null.
 */
package app.viewer

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import app.builder.ImageLoader
import app.gestures.SwipeToDismissHandler

import com.github.chrisbanes.photoview.PhotoView

/**
 * The full-screen viewer: a background, and over it the images pager inside the swipe container,
 * with the transition image shown while the viewer opens.
 */
class ImageViewer<T>(context: Context) : FrameLayout(context) {
    var isZoomingAllowed = true
    var isSwipeToDismissAllowed = true
    var containerPadding = IntArray(4)
    var imagesMargin = 0
        set(value) {
            field = value
            // Each assignment installs a new MarginPageTransformer in place of the old one; a
            // value of 16 puts 16 px between neighbouring pages.
            imagesPager.setPageTransformer(MarginPageTransformer(value))
        }
    var overlayView: View? = null
        set(value) {
            // Removing the previous overlay first means a new one never leaves the old one
            // attached; being added last, the overlay sits above the background and root
            // container.
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it) }
        }
    var onPageChange: ((Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var imageLoader: ImageLoader<T>? = null
    var images: List<T> = emptyList()
    var startPosition = 0
    var externalTransitionView: ImageView? = null
    var swipeDismissHandler: SwipeToDismissHandler? = null
    /**
     * Must be assigned before it is read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var transitionImageAnimator: TransitionImageAnimator

    val backgroundView = View(context)
    val rootContainer = FrameLayout(context)
    val swipeContainer = FrameLayout(context)
    val imagesPager = ViewPager2(context)
    val transitionImageContainer = FrameLayout(context)
    val transitionImageView = ImageView(context)
    var imagesAdapter: ImagesAdapter? = null

    val currentPosition get() = imagesPager.currentItem
    /**
     * Searches every holder created for the one at the current page, and treats the page as zoomed
     * when its scale exceeds the minimum; with no adapter or no matching holder the result is
     * false.
     */
    val isScaled get() = imagesAdapter?.holders?.firstOrNull { it.position == currentPosition }
        ?.photoView?.let { it.scale > it.minimumScale } ?: false

    init {
        addView(backgroundView)
        addView(rootContainer)
        rootContainer.addView(swipeContainer)
        swipeContainer.addView(imagesPager)
        rootContainer.addView(transitionImageContainer)
        transitionImageContainer.addView(transitionImageView)
        // onPageChange is read at each callback, so it can be set after construction and still
        // receive selections.
        imagesPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageChange?.invoke(position)
            }
        })
    }

    /**
     * The colour goes to backgroundView rather than this layout, so changing that view's alpha
     * during a swipe fades only the backdrop and not the images.
     */
    override fun setBackgroundColor(color: Int) = backgroundView.setBackgroundColor(color)

    fun setImages(images: List<T>, startPosition: Int) {
        this.images = images
        this.startPosition = startPosition
        // A new adapter on each call starts with an empty holders list for the new images.
        imagesAdapter = ImagesAdapter()
        imagesPager.adapter = imagesAdapter
        // Passing false jumps straight to startPosition without a scroll animation.
        imagesPager.setCurrentItem(startPosition, false)
    }

    fun close() {
        onDismiss?.invoke()
    }

    /** Every touch is offered to the swipe handler as well as to the images. */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        swipeDismissHandler?.onTouch(rootContainer, event)
        return super.dispatchTouchEvent(event)
    }

    inner class ImagesAdapter : RecyclerView.Adapter<ImagesAdapter.Holder>() {
        /**
         * Holds every holder created, whether it is in use or recycled; isScaled searches this
         * list.
         */
        val holders = mutableListOf<Holder>()

        inner class Holder(val photoView: PhotoView) : RecyclerView.ViewHolder(photoView)

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(PhotoView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }).also { holders += it }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Zoom is read at bind time, so a later change to isZoomingAllowed reaches only pages
            // bound after it.
            holder.photoView.isZoomable = isZoomingAllowed
            // With no imageLoader set, the PhotoView stays empty.
            imageLoader?.loadImage(holder.photoView, images[position])
        }
    }
}

/*
 * On each page selection, marks the current photo as not yet handled and stores the photo at that
 * position in SelectedPhoto and the view model. It then passes that photo's id to the activity.
 */
package app.listeners

import androidx.viewpager2.widget.ViewPager2

import app.state.SelectedPhoto

import com.highfivestudio.pinkaestheticwallpaperhd.domain.Photo
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

class PhotoPageChangeListener(private val activity: PhotoViewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.hasHandledCurrentPhoto = false
        // The cast throws if the item at this position is not a Photo.
        SelectedPhoto.photo = activity.photos[position] as Photo
        activity.viewModel.selectedPhoto = activity.photos[position] as Photo
        activity.viewModel.selectedPhoto?.let { activity.onPhotoSelected(it.photoId) }
    }
}

package app.state

import com.highfivestudio.pinkaestheticwallpaperhd.domain.Photo

/** The photo on screen in PhotoViewActivity, for the photo menu. */
object SelectedPhoto {
    var photo: Photo? = null
}

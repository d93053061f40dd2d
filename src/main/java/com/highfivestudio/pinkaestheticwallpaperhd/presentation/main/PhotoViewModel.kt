/*
 * Holds the selected photo, null until it is set, for PhotoViewActivity's save, share and
 * favourite actions.
 */
package com.highfivestudio.pinkaestheticwallpaperhd.presentation.main

import androidx.lifecycle.ViewModel

import com.highfivestudio.pinkaestheticwallpaperhd.domain.Photo

class PhotoViewModel : ViewModel() {
    var selectedPhoto: Photo? = null
}

/*
 * Shows the favourite photos in the shared photo grid, with a back button. The grid is rebuilt in
 * onResume rather than onCreate, so photos unfavourited in PhotoViewActivity are gone when the
 * user comes back.
 */
package com.highfivestudio.pinkaestheticwallpaperhd.presentation.main

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.listeners.BackPressClick
import app.prefs.Preferences

import com.highfivestudio.pinkaestheticwallpaperhd.R
import com.highfivestudio.pinkaestheticwallpaperhd.domain.Photo

class FavoriteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        findViewById<View>(R.id.back).setOnClickListener(BackPressClick(this))
    }

    override fun onResume() {
        super.onResume()
        val favorites = Preferences(this).favorites
        showPhotoGrid(Photo.all(this).filter { it.photoId in favorites })
    }
}

/*
 * Shows the bundled photos one per page and acts on the selected one: save, share, favourite,
 * opening the full-screen viewer and setting it as wallpaper. Save, share and favourite read the
 * selected photo from PhotoViewModel. For save and share, Glide downloads the photo to a file and
 * hands it to a LoadTarget. Other classes call back in through the public members: progress,
 * showWallpaperChoice and setWallpaper. Background Rx work is collected in disposables, and
 * onDestroy clears it.
 */
package com.highfivestudio.pinkaestheticwallpaperhd.presentation.main

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.actions.UiAction
import app.builder.BuilderData
import app.imageviewer.ImageViewerDialog
import app.listeners.ErrorLogHandler
import app.listeners.PhotoDownloadObserver
import app.listeners.PhotoPageChangeListener
import app.listeners.PhotoShareDownloadObserver
import app.listeners.PhotoViewBackPressClick
import app.listeners.SetWallpaperCallable
import app.listeners.WallpaperTypeOneClick
import app.listeners.WallpaperTypeThreeClick
import app.listeners.WallpaperTypeTwoClick
import app.prefs.Preferences
import app.targets.LoadTarget

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.highfivestudio.pinkaestheticwallpaperhd.R
import com.highfivestudio.pinkaestheticwallpaperhd.domain.Photo

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class PhotoViewActivity : AppCompatActivity() {
    lateinit var photos: List<Photo>
    lateinit var viewModel: PhotoViewModel
    var hasHandledCurrentPhoto = false
    val disposables = CompositeDisposable()
    private lateinit var preferences: Preferences
    private lateinit var progress: View
    private lateinit var favorite: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view)
        // ViewModelProvider returns the same PhotoViewModel across configuration changes, so
        // selectedPhoto outlives a rotation while photos and preferences are rebuilt.
        viewModel = ViewModelProvider(this).get(PhotoViewModel::class.java)
        preferences = Preferences(this)
        photos = Photo.all(this)
        progress = findViewById(R.id.progress)
        favorite = findViewById(R.id.favorite)
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        // A tap on a page opens the full-screen viewer at that page's position.
        pager.adapter = PhotoAdapter(photos, ViewGroup.LayoutParams.MATCH_PARENT) { openViewer(it) }
        pager.registerOnPageChangeCallback(PhotoPageChangeListener(this))
        // Ids start at 1 and follow list order, so id 5 maps to index 4; a missing extra defaults
        // to id 1, the first photo.
        pager.setCurrentItem(photos.indexOfFirst { it.photoId == intent.getIntExtra(PHOTO_ID, 1) }, false)
        findViewById<View>(R.id.back).setOnClickListener(PhotoViewBackPressClick(this))
        findViewById<View>(R.id.save).setOnClickListener { download(PhotoDownloadObserver(this)) }
        // Save and share differ only in the LoadTarget that receives the downloaded file.
        findViewById<View>(R.id.share).setOnClickListener { download(PhotoShareDownloadObserver(this)) }
        favorite.setOnClickListener { toggleFavorite() }
    }

    override fun onDestroy() {
        // clear disposes every pending copy or wallpaper job, so no result is delivered to this
        // activity after it is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    /** Shows whether the photo is a favourite on the favourite button. */
    fun onPhotoSelected(photoId: Int) {
        // Reads the stored set on each call, so the label follows the latest toggle.
        favorite.text = if (photoId in preferences.favorites) "♥ Fav" else "♡ Fav"
    }

    fun hideProgress() {
        progress.visibility = View.GONE
    }

    /** Runs the action; progress shows until done is true. */
    fun runCallback(action: UiAction, done: Boolean) {
        // Visibility is set before the action runs, so an action that hides progress itself, as
        // showWallpaperChoice does, has the last word.
        progress.visibility = if (done) View.GONE else View.VISIBLE
        action.show()
    }

    /** Asks where the wallpaper goes: home screen (1), lock screen (2) or both (3). */
    fun showWallpaperChoice(uri: Uri) {
        // A uri arrives only once the file is ready, so the progress shown for the download is
        // hidden here.
        hideProgress()
        val dialog = MaterialDialog(this).title(text = "Set as wallpaper")
        val choices = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Buttons are added in list order, so they appear top to bottom as home, lock and both.
        listOf(
            "Home screen" to WallpaperTypeOneClick(this, uri, dialog),
            "Lock screen" to WallpaperTypeTwoClick(this, uri, dialog),
            "Both" to WallpaperTypeThreeClick(this, uri, dialog)
        ).forEach { (text, click) -> choices.addView(Button(this).apply { this.text = text; setOnClickListener(click) }) }
        dialog.customView(view = choices).show()
    }

    fun setWallpaper(type: Int, uri: Uri) {
        // The work runs on the io scheduler; success does nothing visible, and errors reach only
        // ErrorLogHandler.
        disposables.add(Single.fromCallable(SetWallpaperCallable(this, uri, type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, ErrorLogHandler))
    }

    private fun download(target: LoadTarget<File>) {
        progress.visibility = View.VISIBLE
        // Progress stays visible until the target or a later step hides it.
        Glide.with(this).downloadOnly().load(viewModel.selectedPhoto?.resId).into(target)
    }

    private fun toggleFavorite() {
        // Nothing happens until a photo is selected.
        val photoId = viewModel.selectedPhoto?.photoId ?: return
        val favorites = preferences.favorites
        // Set minus and plus keep ids unique: toggling id 3 on {1, 3} stores {1}, and toggling it
        // on {1} stores {1, 3}.
        preferences.favorites = if (photoId in favorites) favorites - photoId else favorites + photoId
        onPhotoSelected(photoId)
    }

    private fun openViewer(position: Int) {
        // The viewer gets the whole photo list and loads each page with Glide; only startPosition
        // differs from the BuilderData defaults.
        val builderData = BuilderData(photos) { view, photo -> Glide.with(this).load(photo.resId).into(view) }
        builderData.startPosition = position
        ImageViewerDialog(this, builderData).dialog.show()
    }

    companion object {
        /**
         * Intent extra key for the id of the photo to show first.
         */
        const val PHOTO_ID = "photoId"
    }
}

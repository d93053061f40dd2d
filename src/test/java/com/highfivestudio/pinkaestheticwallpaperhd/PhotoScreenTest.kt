/*
 * Robolectric tests of the photo screen reached from the Home grid: browsing, saving to Pictures,
 * sharing, setting the wallpaper, favourites and back. Each test opens its own PhotoViewActivity
 * through open, which taps a Home grid cell and builds the activity from the intent that tap
 * started. In these tests the cell at place n shows photo n + 1. Slow work is awaited with until,
 * and results are read from Robolectric shadows of the app, the wallpaper manager, the media
 * scanner, toasts, dialogs and logs.
 */
package com.highfivestudio.pinkaestheticwallpaperhd

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.listeners.PhotoDownloadObserver
import app.state.SelectedPhoto

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.FavoriteActivity
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

import io.reactivex.exceptions.CompositeException
import io.reactivex.plugins.RxJavaPlugins

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast

import java.io.File

@RunWith(RobolectricTestRunner::class)
class PhotoScreenTest {
    /** Opens the photo that the Home grid shows at the given place, as a tap on it does. */
    private fun open(place: Int): PhotoViewActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val grid = home.findViewById<RecyclerView>(R.id.photos)
        grid.getChildAt(place).performClick()
        // nextStartedActivity takes the intent the tap started off the queue, so the activity gets
        // the same extras as in the app.
        return Robolectric.buildActivity(PhotoViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun click(activity: PhotoViewActivity, id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun browsingSelectsThePhotoOnScreen() {
        val activity = open(1)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, activity.viewModel.selectedPhoto!!.photoId)
        pager.currentItem = 3
        // Paging to item 3 must update both the shared SelectedPhoto and the view model to photo
        // 4.
        assertEquals(4, SelectedPhoto.photo!!.photoId)
        assertEquals(4, activity.viewModel.selectedPhoto!!.photoId)
        assertEquals("♡ Fav", activity.findViewById<TextView>(R.id.favorite).text)
    }

    @Test
    fun saveCopiesToPicturesScansAndTellsTheUser() {
        val activity = open(0)
        click(activity, R.id.save)
        val saved = "Photo saved in " + activity.getString(R.string.app_name) + " Folder"
        // The save finishes later; its confirmation text is the sign that it has ended.
        until { views(activity.window.decorView, TextView::class.java).any { it.text == saved } }
        val folder = File(Environment.getExternalStorageDirectory(), "Pictures/" + activity.getString(R.string.app_name))
        // single() requires exactly one file in the app's folder under Pictures.
        val file = folder.listFiles()!!.single()
        assertTrue(file.length() > 0)
        // The last broadcast must carry the saved file's URI, and the media scanner must have been
        // given exactly that path.
        assertEquals(Uri.fromFile(file), shadowOf(activity.application).broadcastIntents.last().data)
        assertEquals(setOf(file.path), ShadowMediaScannerConnection.getSavedPaths())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun aFailedSaveIsRethrown() {
        val errors = mutableListOf<Throwable>()
        // Errors that reach RxJava's global handler are collected here; reset below restores the
        // default handler so other tests are unaffected.
        RxJavaPlugins.setErrorHandler { errors += it }
        PhotoDownloadObserver(open(0)).onSuccess(File("missing.jpg"))
        until { errors.isNotEmpty() }
        RxJavaPlugins.reset()
        // The handler must get one CompositeException whose second inner exception is an
        // IllegalArgumentException.
        assertTrue((errors.single() as CompositeException).exceptions[1] is IllegalArgumentException)
    }

    @Test
    fun shareOffersTheTempCopyThroughTheFileProvider() {
        val activity = open(2)
        click(activity, R.id.share)
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(activity.getString(R.string.share_photo), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI goes through the FileProvider whose authority is the package name plus
        // .fileprovider, under the files path, and points at photo_temp.jpg in filesDir.
        assertEquals("content://" + activity.packageName + ".fileprovider/files/photo_temp.jpg", uri.toString())
        assertTrue(File(activity.filesDir, "photo_temp.jpg").length() > 0)
    }

    @Test
    fun photoMenuSetsTheWallpaperWhereChosen() {
        val activity = open(1)
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        views(activity.window.decorView, Button::class.java).single { it.text == "Set as wallpaper" }.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The photo is copied to custom_wallpaper before the dialog offers a choice.
        assertTrue(File(activity.filesDir, "custom_wallpaper").length() > 0)
        views(dialog.getCustomView(), Button::class.java).single { it.text == "Lock screen" }.performClick()
        // Choosing a target closes the dialog at once, while the wallpaper itself is set later.
        assertFalse(dialog.isShowing)
        until { manager.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        // Lock screen sets only FLAG_LOCK; the home wallpaper stays unset until its own button is
        // pressed.
        assertEquals(null, manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        views(dialog.getCustomView(), Button::class.java).single { it.text == "Home screen" }.performClick()
        until { manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
    }

    @Test
    fun anUnknownWallpaperTypeShowsAToastAndIsLogged() {
        val activity = open(0)
        // The test passes 4 as a type that setWallpaper does not handle.
        activity.setWallpaper(4, Uri.fromFile(File(activity.filesDir, "custom_wallpaper")))
        until { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowLog.getLogsForTag("ErrorLogger").isNotEmpty())
    }

    @Test
    fun favouriteMarksAndUnmarksTheSelectedPhoto() {
        val activity = open(3)
        click(activity, R.id.favorite)
        // ♥ marks a favourite, ♡ an unmarked photo.
        assertEquals("♥ Fav", activity.findViewById<TextView>(R.id.favorite).text)
        val favorites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val grid = favorites.findViewById<RecyclerView>(R.id.photos)
        // The favourites grid then holds exactly this one photo, and tapping it opens
        // PhotoViewActivity with PHOTO_ID 4, the photo at place 3.
        assertEquals(1, grid.adapter!!.itemCount)
        grid.getChildAt(0).performClick()
        assertEquals(4, shadowOf(favorites).nextStartedActivity.getIntExtra(PhotoViewActivity.PHOTO_ID, 0))
        click(activity, R.id.favorite)
        assertEquals("♡ Fav", activity.findViewById<TextView>(R.id.favorite).text)
    }

    @Test
    fun backButtonGoesBack() {
        val activity = open(0)
        click(activity, R.id.back)
        assertTrue(activity.isFinishing)
    }
}

/*
 * Gives the photo screen a menu fragment whose single button starts the set-as-wallpaper path for
 * the photo held in SelectedPhoto. The click is handed to ActionClickListener with code 1.
 * MenuAction has Glide download the photo's resource to a file and copies that file with
 * CopyToCustomWallpaper on the io scheduler. Back on the main thread, it passes the copied path to
 * PhotoViewActivity.showWallpaperChoice. The subscription sits in the activity's disposables, so
 * clearing them drops a copy that is still pending.
 */
package app.fragments

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

import app.actions.UiAction
import app.listeners.ActionClickListener
import app.listeners.CopyToCustomWallpaper
import app.listeners.ErrorLogHandler
import app.state.SelectedPhoto
import app.targets.LoadTarget

import com.bumptech.glide.Glide
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/** The photo menu: its button sets the selected photo as wallpaper. */
class PhotoMenuFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            text = "Set as wallpaper"
            setOnClickListener(ActionClickListener(this@PhotoMenuFragment, 1))
        }

    /** Copies the selected photo to custom_wallpaper, then asks where to set it. */
    class MenuAction(private val fragment: PhotoMenuFragment) : UiAction {
        override fun show() {
            // The cast throws ClassCastException unless the host is PhotoViewActivity, whose
            // disposables and showWallpaperChoice are needed below.
            val activity = fragment.requireActivity() as PhotoViewActivity
            // downloadOnly makes Glide deliver a File for the resource instead of a drawable;
            // onLoadCleared has nothing to release because no view holds the file.
            Glide.with(fragment).downloadOnly().load(SelectedPhoto.photo?.resId).into(object : LoadTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onSuccess(resource: File) {
                    // The callable's result is cast to String and used as the copied file's path;
                    // any error goes to ErrorLogHandler, so showWallpaperChoice is never reached
                    // on failure.
                    activity.disposables.add(Single.fromCallable(CopyToCustomWallpaper(activity, resource))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ activity.showWallpaperChoice(Uri.fromFile(File(it as String))) }, ErrorLogHandler))
                }
            })
        }
    }
}

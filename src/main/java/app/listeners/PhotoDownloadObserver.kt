/*
 * When a load delivers a File, saves it through SavePhotoCallable on an I/O thread and handles the
 * result on the main thread. Success goes to PhotoSaveSuccessHandler. Errors go to
 * ThrowingErrorHandler, which rethrows them. The subscription is added to the activity's
 * disposables.
 */
package app.listeners

import android.graphics.drawable.Drawable

import app.targets.LoadTarget

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers

import java.io.File

class PhotoDownloadObserver(private val activity: PhotoViewActivity) : LoadTarget<File>() {
    /**
     * Nothing is done when the load is cleared.
     */
    override fun onLoadCleared(drawable: Drawable?) {}

    override fun onSuccess(resource: File) {
        val file: File = resource
        // subscribeOn runs the callable on the I/O scheduler, and observeOn delivers the result or
        // error on the main thread.
        val single = SingleFromCallable(
            SavePhotoCallable(
                activity,
                file
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(
            ConsumerDispatcher(
                PhotoSaveSuccessHandler(activity),
                1
            ),
            ConsumerDispatcher(
                ThrowingErrorHandler,
                1
            )
        )
        single.subscribe(observer)
        // The observer is the disposable, so it is added after subscribing.
        activity.disposables.add(observer)
    }
}

/*
 * When a load delivers a File, copies it through CopyToTempPhoto on an I/O thread and handles the
 * result on the main thread. Success goes to PhotoShareSuccessHandler. Errors go to
 * ThrowingShareErrorHandler, which rethrows them. The subscription is added to the activity's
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

class PhotoShareDownloadObserver(private val activity: PhotoViewActivity) : LoadTarget<File>() {
    /**
     * Nothing is done when the load is cleared.
     */
    override fun onLoadCleared(drawable: Drawable?) {}

    override fun onSuccess(resource: File) {
        val file: File = resource
        // subscribeOn runs the copy on the I/O scheduler, and observeOn delivers the result or
        // error on the main thread.
        val single = SingleFromCallable(
            CopyToTempPhoto(
                activity,
                file
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(
            ResultConsumer(
                PhotoShareSuccessHandler(activity),
                0
            ),
            ErrorConsumer(
                ThrowingShareErrorHandler,
                0
            )
        )
        single.subscribe(observer)
        // The observer is the disposable, so it is added after subscribing.
        activity.disposables.add(observer)
    }
}

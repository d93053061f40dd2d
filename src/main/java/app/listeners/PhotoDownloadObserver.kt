package app.listeners

import android.graphics.drawable.Drawable

import app.consumers.ErrorConsumer
import app.consumers.SuccessConsumer
import app.observers.ConsumerObserver
import app.schedulers.MainThreadSchedulers
import app.single.CallableSingle
import app.targets.LoadTarget
import app.workers.WorkerSchedulers

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

import java.io.File

class PhotoDownloadObserver(private val activity: PhotoViewActivity) : LoadTarget<File>() {
    override fun onLoadCleared(drawable: Drawable?) {}

    override fun onSuccess(resource: File) {
        val file: File = resource
        // The save runs on the io scheduler and the result is delivered on the main thread.
        val single = CallableSingle(
            SavePhotoCallable(
                activity,
                file
            )
        )
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribeOn(WorkerSchedulers.io)
        // On success a scan is scheduled. Any error is rethrown as an IllegalArgumentException.
        val observer = ConsumerObserver(
            SuccessConsumer(
                PhotoSaveSuccessHandler(activity),
                1
            ),
            ErrorConsumer(
                ThrowingErrorHandler,
                1
            )
        )
        single.subscribe(observer)
        // The observer is added to the activity's disposables so that the subscription can be
        // disposed together with them.
        activity.disposables.add(observer)
    }
}

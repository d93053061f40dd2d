/*
 * On a successful save, posts ScanAndNotifyRunnable with the saved path one second later on the
 * calling thread's Looper. Nothing is scheduled if that thread has none.
 */
package app.listeners

import android.os.Handler
import android.os.Looper

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

class PhotoSaveSuccessHandler(private val activity: PhotoViewActivity) : (String) -> Unit {
    override fun invoke(file: String) {
        Looper.myLooper()?.let {
            Handler(it).postDelayed(ScanAndNotifyRunnable(activity, file), 1_000L)
        }
    }
}

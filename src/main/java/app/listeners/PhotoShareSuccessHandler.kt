/*
 * Posts SharePhotoRunnable with the copied file path one second later on the calling thread's
 * Looper. Nothing is scheduled if that thread has none.
 */
package app.listeners

import android.os.Handler
import android.os.Looper

import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.PhotoViewActivity

class PhotoShareSuccessHandler(private val activity: PhotoViewActivity) : (String) -> Unit {
    override fun invoke(filePath: String) {
        Looper.myLooper()?.let {
            Handler(it).postDelayed(SharePhotoRunnable(activity, filePath), 1_000L)
        }
    }
}

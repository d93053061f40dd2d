/*
 * Sets a bitmap as the lock-screen wallpaper only, with no crop hint and backup allowed.
 */
package app.listeners

import android.app.WallpaperManager
import android.graphics.Bitmap

object LockScreenWallpaper {
    @JvmStatic
    fun apply(manager: WallpaperManager, bitmap: Bitmap) =
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
}

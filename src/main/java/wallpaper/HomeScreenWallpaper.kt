/*
 * Sets a bitmap as the home-screen wallpaper only, with no crop hint and backup allowed.
 */
package wallpaper

import android.app.WallpaperManager
import android.graphics.Bitmap

object HomeScreenWallpaper {
    @JvmStatic
    fun apply(manager: WallpaperManager, bitmap: Bitmap) =
        manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
}

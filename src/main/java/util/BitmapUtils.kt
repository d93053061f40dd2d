package util

import android.content.Context
import android.graphics.Bitmap

object BitmapUtils {
    /** Scales the bitmap to the screen's height, keeping its aspect ratio. */
    @JvmStatic
    fun scaleToScreen(context: Context, bitmap: Bitmap): Bitmap {
        val height = context.resources.displayMetrics.heightPixels
        return Bitmap.createScaledBitmap(bitmap, bitmap.width * height / bitmap.height, height, true)
    }
}

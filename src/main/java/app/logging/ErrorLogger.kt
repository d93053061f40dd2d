/*
 * Logs a throwable at error level with its text and stack trace.
 */
package app.logging

import android.util.Log

object ErrorLogger {
    @JvmStatic
    fun log(error: Throwable) {
        Log.e("ErrorLogger", error.toString(), error)
    }
}

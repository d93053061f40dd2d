/*
 * An error callback that passes each Throwable to ErrorLogger.log.
 */
package app.listeners

import app.logging.ErrorLogger

object ErrorLogHandler : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        ErrorLogger.log(value)
    }
}

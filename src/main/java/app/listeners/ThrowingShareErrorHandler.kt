/*
 * An error callback that rethrows each Throwable as the cause of an IllegalArgumentException.
 */
package app.listeners

object ThrowingShareErrorHandler : (Throwable) -> Unit {
    override fun invoke(value: Throwable) {
        throw IllegalArgumentException(value)
    }
}

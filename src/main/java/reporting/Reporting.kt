/*
 * Carries either a value or the exception that prevented it, and logs failures at ERROR level.
 */
package reporting

import android.util.Log

/** A value, or the exception that kept it from being made. */
class OutcomeResult<T, E : Throwable>(val value: T?, val exception: E?) {
    /**
     * Decided by the exception alone, so a null value with no exception still counts as success.
     */
    val isFailure: Boolean get() = exception != null
}

class ErrorReporter {
    companion object {
        /** Logs a failure under the name of the call where it happened. */
        fun report(where: String, error: Throwable) {
            Log.e("ErrorReporter", "$where failed", error)
        }
    }
}

package androidx.datastore.preferences.protobuf

import android.util.Log

/** The project's own helper: whether a tag logs at debug level. */
object A0_2 {
    fun w(tag: String): Boolean = Log.isLoggable(tag, Log.DEBUG)
}

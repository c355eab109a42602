/*
 * Writes the columns that several contact kinds share onto an operation builder: the type and
 * label pair, and the primary flag as a number.
 */
package contacts.ops

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import types.Labels

/** The project's own helper for the columns that several contact kinds share. */
object SharedColumns {
    /** Writes a kind's type and label, as its labels() gives them, to data2 and data3. */
    fun withLabels(builder: ContentProviderOperation.Builder, labels: Labels) {
        builder.withValue("data2", labels.first)
        // Writes data3 even when the label is null, so a stale custom label is cleared.
        builder.withValue("data3", labels.second)
    }

    /** Writes the primary flag as 1 or 0. */
    fun withPrimary(builder: ContentProviderOperation.Builder, primary: Boolean) {
        // Phone and email updates are expected to carry 1 or 0 under is_primary.
        builder.withValue(ContactsContract.Data.IS_PRIMARY, if (primary) 1 else 0)
    }
}

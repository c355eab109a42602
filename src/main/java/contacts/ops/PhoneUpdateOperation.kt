/*
 * Turns a phone entry into a provider update operation that rewrites its existing data row,
 * matched by _id, with the number, the type label columns and the primary flag.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.PhoneEntry
import types.PhoneType

object PhoneUpdateOperation : (PhoneEntry) -> ContentProviderOperation {
    override fun invoke(entry: PhoneEntry): ContentProviderOperation {
        val custom = entry.typeLabel
        val label = PhoneType.labels(custom.type, custom.label)
        // A missing or non-numeric dataId throws before the builder exists; "0042" is sent as
        // "42".
        val dataId = entry.metadata?.dataId?.toLongOrNull()?.toString()
            ?: throw IllegalStateException("Cannot update phone without dataId in metadata")
        return (android.provider.ContactsContract.Data.CONTENT_URI.let {
            android.content.ContentProviderOperation.newUpdate(it)
                .withSelection("_id = ?", arrayOf(dataId))
        }).apply {
            // The number is written exactly as given, with no trimming or presence check.
            withValue("data1", entry.number)
            SharedColumns.withLabels(this, label)
            SharedColumns.withPrimary(this, entry.primary)
        }.build()
    }
}

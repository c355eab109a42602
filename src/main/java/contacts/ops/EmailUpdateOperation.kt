/*
 * Turns an email entry into a provider update operation that rewrites its existing data row,
 * matched by _id, with the address, the type label columns and the primary flag.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.EmailEntry
import types.EmailType

object EmailUpdateOperation : (EmailEntry) -> ContentProviderOperation {
    override fun invoke(entry: EmailEntry): ContentProviderOperation {
        val custom = entry.typeLabel
        val label = EmailType.labels(custom.type, custom.label)
        // Round-tripping through toLongOrNull makes a missing or non-numeric id throw before
        // anything is built; "007" is normalised to "7", and "abc" throws.
        val dataId = entry.metadata?.dataId?.toLongOrNull()?.toString()
            ?: throw IllegalStateException("Cannot update email without dataId in metadata")
        return (android.provider.ContactsContract.Data.CONTENT_URI.let {
            android.content.ContentProviderOperation.newUpdate(it)
                .withSelection("_id = ?", arrayOf(dataId))
        }).apply {
            // The address is written exactly as given, with no trimming or presence check.
            withValue("data1", entry.address)
            SharedColumns.withLabels(this, label)
            SharedColumns.withPrimary(this, entry.primary)
        }.build()
    }
}

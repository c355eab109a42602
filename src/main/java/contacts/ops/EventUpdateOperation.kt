/*
 * Turns an event entry into an update operation on its existing data row, matched by _id, writing
 * the start date and type label columns; unlike the email and phone updates, it sends no primary
 * flag.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.EventEntry
import types.EventType

object EventUpdateOperation : (EventEntry) -> ContentProviderOperation {
    override fun invoke(entry: EventEntry): ContentProviderOperation {
        val custom = entry.typeLabel
        val label = EventType.labels(custom.type, custom.label)
        // A missing or non-numeric dataId throws here, so no operation is built without a valid
        // row id.
        val dataId = entry.metadata?.dataId?.toLongOrNull()?.toString()
            ?: throw IllegalStateException("Cannot update event without dataId in metadata")
        return (android.provider.ContactsContract.Data.CONTENT_URI.let {
            android.content.ContentProviderOperation.newUpdate(it)
                .withSelection("_id = ?", arrayOf(dataId))
        }).apply {
            withValue("data1", entry.startDate())
            SharedColumns.withLabels(this, label)
        }.build()
    }
}

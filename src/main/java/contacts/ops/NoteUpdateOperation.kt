/*
 * Turns a note entry into an update operation that overwrites data1 of its existing data row,
 * selected by _id, with the note text.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.NoteEntry

object NoteUpdateOperation : (NoteEntry) -> ContentProviderOperation {
    override fun invoke(entry: NoteEntry): ContentProviderOperation {
        // A missing or non-numeric id throws here, before any operation is built.
        val dataId = entry.metadata?.dataId?.toLongOrNull()?.toString()
            ?: throw IllegalStateException("Cannot update note without dataId in metadata")
        return (android.provider.ContactsContract.Data.CONTENT_URI.let {
            android.content.ContentProviderOperation.newUpdate(it)
                .withSelection("_id = ?", arrayOf(dataId))
        }).apply { withValue("data1", entry.text) }.build()
    }
}

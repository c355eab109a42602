package contacts.ops

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import entries.Metadata

/** The project's own helper for the delete operations. */
object DataRows {
    /** The row id, numeric and without leading zeros, or an IllegalStateException naming the kind. */
    fun requireDataId(metadata: Metadata?, kindName: String): String = metadata?.dataId?.toLongOrNull()?.toString()
        ?: throw IllegalStateException("Cannot delete $kindName without dataId in metadata")

    /** A delete of the Data row with that id. */
    fun delete(id: String): ContentProviderOperation = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
        .withSelection("_id = ?", arrayOf(id))
        .build()
}

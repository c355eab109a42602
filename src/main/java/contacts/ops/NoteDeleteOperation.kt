/*
 * Turns a note entry into a contacts-provider delete operation for its data row, using the
 * DataRows helpers.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.NoteEntry

object NoteDeleteOperation : (NoteEntry) -> ContentProviderOperation {
    override fun invoke(entry: NoteEntry): ContentProviderOperation = DataRows.delete(DataRows.requireDataId(entry.metadata, "note"))
}

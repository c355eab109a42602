/*
 * Turns an event entry into a contacts-provider delete operation for its data row, using the
 * DataRows helpers.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.EventEntry

object EventDeleteOperation : (EventEntry) -> ContentProviderOperation {
    override fun invoke(entry: EventEntry): ContentProviderOperation = DataRows.delete(DataRows.requireDataId(entry.metadata, "event"))
}

/*
 * Turns an email entry into a contacts-provider delete operation for its data row, using the
 * DataRows helpers.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.EmailEntry

object EmailDeleteOperation : (EmailEntry) -> ContentProviderOperation {
    override fun invoke(entry: EmailEntry): ContentProviderOperation = DataRows.delete(DataRows.requireDataId(entry.metadata, "email"))
}

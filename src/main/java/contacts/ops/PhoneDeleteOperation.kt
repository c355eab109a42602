/*
 * Turns a phone entry into a contacts-provider delete operation for its data row, using the
 * DataRows helpers.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.PhoneEntry

object PhoneDeleteOperation : (PhoneEntry) -> ContentProviderOperation {
    override fun invoke(entry: PhoneEntry): ContentProviderOperation = DataRows.delete(DataRows.requireDataId(entry.metadata, "phone"))
}

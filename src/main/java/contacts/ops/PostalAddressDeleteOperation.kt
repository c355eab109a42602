/*
 * Turns a postal address entry into a contacts-provider delete operation for its data row, using
 * the DataRows helpers.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.PostalAddressEntry

object PostalAddressDeleteOperation : (PostalAddressEntry) -> ContentProviderOperation {
    override fun invoke(entry: PostalAddressEntry): ContentProviderOperation = DataRows.delete(DataRows.requireDataId(entry.metadata, "address"))
}

/*
 * Turns an organization entry into a contacts-provider delete operation for its data row, using
 * the DataRows helpers.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.OrganizationEntry

object OrganizationDeleteOperation : (OrganizationEntry) -> ContentProviderOperation {
    override fun invoke(entry: OrganizationEntry): ContentProviderOperation = DataRows.delete(DataRows.requireDataId(entry.metadata, "organization"))
}

/*
 * Turns an organization entry into an update on its existing data row, selected by _id, sending
 * only the fields that isPresent accepts. The seven fields are read into locals first, then each
 * accepted one is written to its own data column. No type label or primary flag is sent, so those
 * columns are left as stored.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.OrganizationEntry

object OrganizationUpdateOperation : (OrganizationEntry) -> ContentProviderOperation {
    override fun invoke(entry: OrganizationEntry): ContentProviderOperation {
        val name = entry.name
        val title = entry.title
        val department = entry.department
        val jobDescription = entry.jobDescription
        val symbol = entry.symbol
        val phoneticName = entry.phoneticName
        val officeLocation = entry.officeLocation
        // The id is validated before the builder is created; " 12" fails toLongOrNull and throws,
        // while "0012" becomes "12" in the selection.
        val dataId = entry.metadata?.dataId?.toLongOrNull()?.toString()
            ?: throw IllegalStateException("Cannot update organization without dataId in metadata")
        return (android.provider.ContactsContract.Data.CONTENT_URI.let {
            android.content.ContentProviderOperation.newUpdate(it)
                .withSelection("_id = ?", arrayOf(dataId))
        }).apply {
            // A field that isPresent rejects is not sent, so that column keeps its stored value. A
            // field that is sent is trimmed first.
            if (OrganizationEntry.isPresent(name)) withValue("data1", name?.trim())
            if (OrganizationEntry.isPresent(title)) withValue("data4", title?.trim())
            if (OrganizationEntry.isPresent(department)) withValue("data5", department?.trim())
            if (OrganizationEntry.isPresent(symbol)) withValue("data7", symbol?.trim())
            if (OrganizationEntry.isPresent(phoneticName)) withValue("data8", phoneticName?.trim())
            // The job description is written after symbol and phonetic name even though it goes to
            // data6; each withValue names its own column, so the order of these calls does not
            // change the result.
            if (OrganizationEntry.isPresent(jobDescription)) withValue("data6", jobDescription?.trim())
            if (OrganizationEntry.isPresent(officeLocation)) withValue("data9", officeLocation?.trim())
        }.build()
    }
}

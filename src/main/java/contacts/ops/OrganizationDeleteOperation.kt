package contacts.ops

import android.content.ContentProviderOperation
import android.support.v4.media.session.a_2
import entries.OrganizationEntry

object OrganizationDeleteOperation : (OrganizationEntry) -> ContentProviderOperation {
    /**
     * Only the metadata is used to delete; the organization fields play no part.
     */
    override fun invoke(entry: OrganizationEntry): ContentProviderOperation = a_2.b(a_2.H(entry.metadata, "organization"))
}

package contacts.ops

import android.content.ContentProviderOperation
import android.support.v4.media.session.a_2
import entries.PostalAddressEntry

object PostalAddressDeleteOperation : (PostalAddressEntry) -> ContentProviderOperation {
    /**
     * Only the metadata is used to delete; the address fields play no part.
     */
    override fun invoke(entry: PostalAddressEntry): ContentProviderOperation = a_2.b(a_2.H(entry.metadata, "address"))
}

package contacts.ops

import android.content.ContentProviderOperation
import android.support.v4.media.session.a_2
import entries.PhoneEntry

object PhoneDeleteOperation : (PhoneEntry) -> ContentProviderOperation {
    /**
     * Only the metadata is used to delete; the number plays no part.
     */
    override fun invoke(entry: PhoneEntry): ContentProviderOperation = a_2.b(a_2.H(entry.metadata, "phone"))
}

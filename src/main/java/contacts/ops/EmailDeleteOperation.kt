package contacts.ops

import android.content.ContentProviderOperation
import android.support.v4.media.session.a_2
import entries.EmailEntry

object EmailDeleteOperation : (EmailEntry) -> ContentProviderOperation {
    /**
     * Only the metadata is used to delete; the address plays no part.
     */
    override fun invoke(entry: EmailEntry): ContentProviderOperation = a_2.b(a_2.H(entry.metadata, "email"))
}

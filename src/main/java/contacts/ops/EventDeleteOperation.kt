package contacts.ops

import android.content.ContentProviderOperation
import android.support.v4.media.session.a_2
import entries.EventEntry

object EventDeleteOperation : (EventEntry) -> ContentProviderOperation {
    /**
     * Only the metadata is used to delete; the date plays no part.
     */
    override fun invoke(entry: EventEntry): ContentProviderOperation = a_2.b(a_2.H(entry.metadata, "event"))
}

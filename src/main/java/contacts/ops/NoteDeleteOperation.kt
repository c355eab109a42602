package contacts.ops

import android.content.ContentProviderOperation
import android.support.v4.media.session.a_2
import entries.NoteEntry

object NoteDeleteOperation : (NoteEntry) -> ContentProviderOperation {
    /**
     * Only the metadata is used to delete; the text plays no part.
     */
    override fun invoke(entry: NoteEntry): ContentProviderOperation = a_2.b(a_2.H(entry.metadata, "note"))
}

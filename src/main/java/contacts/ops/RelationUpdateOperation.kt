/*
 * Turns a relation entry into an update on its existing data row, selected by _id, writing the
 * related name and the type label columns; a missing or non-numeric dataId throws before anything
 * is built.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.RelationEntry
import types.RelationType

object RelationUpdateOperation : (RelationEntry) -> ContentProviderOperation {
    override fun invoke(entry: RelationEntry): ContentProviderOperation {
        val custom = entry.typeLabel
        val label = RelationType.labels(custom.type, custom.label)
        val dataId = entry.metadata?.dataId?.toLongOrNull()?.toString()
            ?: throw IllegalStateException("Cannot update relation without dataId in metadata")
        return (android.provider.ContactsContract.Data.CONTENT_URI.let {
            android.content.ContentProviderOperation.newUpdate(it)
                .withSelection("_id = ?", arrayOf(dataId))
        }).apply {
            // The name is written as given, without the trimming or presence check used for the
            // organization and address fields.
            withValue("data1", entry.name)
            SharedColumns.withLabels(this, label)
        }.build()
    }
}

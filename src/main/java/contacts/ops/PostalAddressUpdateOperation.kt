/*
 * Turns a postal address entry into an update on its existing data row, selected by _id. Each
 * address part that TextChecks.hasContent accepts is trimmed and written to its own column, while
 * the rest keep their stored values. The type label columns are always written.
 */
package contacts.ops

import android.content.ContentProviderOperation
import entries.PostalAddressEntry
import types.PostalAddressType
import util.TextChecks

object PostalAddressUpdateOperation : (PostalAddressEntry) -> ContentProviderOperation {
    override fun invoke(entry: PostalAddressEntry): ContentProviderOperation {
        val formatted = entry.formattedAddress
        val street = entry.street
        val pobox = entry.pobox
        val neighborhood = entry.neighborhood
        val city = entry.city
        val state = entry.state
        val postcode = entry.postcode
        val country = entry.country
        val custom = entry.typeLabel
        // The label columns come from the entry's type and custom label together, resolved by
        // PostalAddressType.
        val label = PostalAddressType.labels(custom.type, custom.label)
        // A missing or non-numeric id throws here, so no partial operation is ever returned.
        val dataId = entry.metadata?.dataId?.toLongOrNull()?.toString()
            ?: throw IllegalStateException("Cannot update address without dataId in metadata")
        return (android.provider.ContactsContract.Data.CONTENT_URI.let {
            android.content.ContentProviderOperation.newUpdate(it)
                .withSelection("_id = ?", arrayOf(dataId))
        }).apply {
            // Same skip-and-trim pattern as the organization update, but gated by
            // TextChecks.hasContent; a city of "  Springfield " is sent as "Springfield" when
            // hasContent accepts it.
            if (TextChecks.hasContent(formatted)) withValue("data1", formatted?.trim())
            if (TextChecks.hasContent(street)) withValue("data4", street?.trim())
            if (TextChecks.hasContent(pobox)) withValue("data5", pobox?.trim())
            if (TextChecks.hasContent(neighborhood)) withValue("data6", neighborhood?.trim())
            if (TextChecks.hasContent(city)) withValue("data7", city?.trim())
            if (TextChecks.hasContent(state)) withValue("data8", state?.trim())
            if (TextChecks.hasContent(postcode)) withValue("data9", postcode?.trim())
            if (TextChecks.hasContent(country)) withValue("data10", country?.trim())
            // Labels are applied regardless of which parts were sent, so a changed type is saved
            // even when no address part is written.
            SharedColumns.withLabels(this, label)
        }.build()
    }
}

/*
 * Holds one contact entry per kind, each with the Metadata that names its Data row. Kinds that
 * have types also carry a TypeLabel, whose type gives the TYPE code and whose label is kept only
 * for a custom type. EventEntry builds the date text that the provider stores, and
 * OrganizationEntry's companion tests whether a field has content.
 */
package entries

import java.util.Locale
import types.EmailType
import types.EventType
import types.PhoneType
import types.PostalAddressType
import types.RelationType
import util.TextChecks

/** Where an entry lives in the Contacts provider: the id of its Data row. */
data class Metadata(val dataId: String?)

/** An entry's type, and the label that a custom type carries. */
data class TypeLabel<T>(val type: T, val label: String? = null)

/**
 * Metadata may be null, or may hold no usable id; the operations built from an entry then throw
 * IllegalStateException.
 */
data class PhoneEntry(val number: String?, val typeLabel: TypeLabel<PhoneType>, val primary: Boolean, val metadata: Metadata?)

data class EmailEntry(val address: String?, val typeLabel: TypeLabel<EmailType>, val primary: Boolean, val metadata: Metadata?)

/**
 * Month and day are not range-checked. startDate() pads with zeros, so year 1990, month 3, day 7
 * gives "1990-03-07", and a null year with 12 and 25 gives "--12-25".
 */
data class EventEntry(val year: Int?, val month: Int, val day: Int, val typeLabel: TypeLabel<EventType>, val metadata: Metadata?) {
    /** The date as the Contacts provider stores it: "yyyy-MM-dd", or "--MM-dd" without a year. */
    fun startDate(): String =
        if (year == null) "--%02d-%02d".format(Locale.ROOT, month, day) else "%04d-%02d-%02d".format(Locale.ROOT, year, month, day)
}

data class NoteEntry(val text: String?, val metadata: Metadata?)

/**
 * Every field defaults to null, so callers name only the fields they set, but metadata has no
 * default and must always be passed.
 */
data class OrganizationEntry(
    val name: String? = null,
    val title: String? = null,
    val department: String? = null,
    val jobDescription: String? = null,
    val symbol: String? = null,
    val phoneticName: String? = null,
    val officeLocation: String? = null,
    val metadata: Metadata?
) {
    companion object {
        /**
         * False for null, "" and " ", so blank fields count as absent.
         */
        fun isPresent(value: String?): Boolean = TextChecks.hasContent(value)
    }
}

/**
 * As with organizations, every field is optional except typeLabel and metadata.
 */
data class PostalAddressEntry(
    val formattedAddress: String? = null,
    val street: String? = null,
    val pobox: String? = null,
    val neighborhood: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postcode: String? = null,
    val country: String? = null,
    val typeLabel: TypeLabel<PostalAddressType>,
    val metadata: Metadata?
)

data class RelationEntry(val name: String?, val typeLabel: TypeLabel<RelationType>, val metadata: Metadata?)

/**
 * Only the row is kept for IM and nickname entries.
 */
data class ImEntry(val metadata: Metadata?)

data class NicknameEntry(val metadata: Metadata?)

/*
 * Maps the types of each contact kind to the ContactsContract codes stored in the TYPE column,
 * data2. Each enum's companion inherits labels(), which gives the TYPE and LABEL pair that
 * SharedColumns.withLabels writes to data2 and data3. The stored value is the code, not the
 * ordinal, so reordering enum entries does not change what is written. Codes repeat across kinds:
 * HOME is 1 for both Phone and Email. A code's meaning therefore depends on the row's kind.
 */
package types

import android.provider.ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Relation
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal

/** The values of a kind's TYPE (data2) and LABEL (data3) columns. */
typealias Labels = Pair<Int, String?>

/** A type of one contact kind, with its ContactsContract code. */
interface ContactType {
    // The value written to data2. A code equal to TYPE_CUSTOM (0) is the only one whose label
    // survives.
    val code: Int
}

/**
 * Each kind's companion: labels() gives the type's code, and the label only for a custom type, so
 * that a stale custom label is cleared.
 */
open class TypeColumns<T : ContactType> {
    /**
     * PhoneType.WORK with "old" gives (3, null), EmailType.CUSTOM with "Club" gives (0, "Club"),
     * and CUSTOM with a null label gives (0, null).
     */
    fun labels(type: T, label: String?): Labels = type.code to label.takeIf { type.code == TYPE_CUSTOM }
}

enum class PhoneType(override val code: Int) : ContactType {
    CUSTOM(TYPE_CUSTOM), HOME(Phone.TYPE_HOME), MOBILE(Phone.TYPE_MOBILE), WORK(Phone.TYPE_WORK),
    FAX_WORK(Phone.TYPE_FAX_WORK), FAX_HOME(Phone.TYPE_FAX_HOME), PAGER(Phone.TYPE_PAGER), OTHER(Phone.TYPE_OTHER),
    CALLBACK(Phone.TYPE_CALLBACK), CAR(Phone.TYPE_CAR), COMPANY_MAIN(Phone.TYPE_COMPANY_MAIN), ISDN(Phone.TYPE_ISDN),
    MAIN(Phone.TYPE_MAIN), OTHER_FAX(Phone.TYPE_OTHER_FAX), RADIO(Phone.TYPE_RADIO), TELEX(Phone.TYPE_TELEX),
    TTY_TDD(Phone.TYPE_TTY_TDD), WORK_MOBILE(Phone.TYPE_WORK_MOBILE), WORK_PAGER(Phone.TYPE_WORK_PAGER),
    ASSISTANT(Phone.TYPE_ASSISTANT), MMS(Phone.TYPE_MMS);

    /**
     * Lets callers write PhoneType.labels(type, label) without an instance.
     */
    companion object : TypeColumns<PhoneType>()
}

enum class EmailType(override val code: Int) : ContactType {
    /**
     * Email codes are used by the email update, where CUSTOM is expected as 0.
     */
    CUSTOM(TYPE_CUSTOM), HOME(Email.TYPE_HOME), WORK(Email.TYPE_WORK), OTHER(Email.TYPE_OTHER), MOBILE(Email.TYPE_MOBILE);

    companion object : TypeColumns<EmailType>()
}

enum class EventType(override val code: Int) : ContactType {
    /**
     * BIRTHDAY is expected as code 3 in the event update test.
     */
    CUSTOM(TYPE_CUSTOM), ANNIVERSARY(Event.TYPE_ANNIVERSARY), OTHER(Event.TYPE_OTHER), BIRTHDAY(Event.TYPE_BIRTHDAY);

    companion object : TypeColumns<EventType>()
}

enum class RelationType(override val code: Int) : ContactType {
    /**
     * SISTER is expected as code 13 in the relation update test.
     */
    CUSTOM(TYPE_CUSTOM), ASSISTANT(Relation.TYPE_ASSISTANT), BROTHER(Relation.TYPE_BROTHER), CHILD(Relation.TYPE_CHILD),
    DOMESTIC_PARTNER(Relation.TYPE_DOMESTIC_PARTNER), FATHER(Relation.TYPE_FATHER), FRIEND(Relation.TYPE_FRIEND),
    MANAGER(Relation.TYPE_MANAGER), MOTHER(Relation.TYPE_MOTHER), PARENT(Relation.TYPE_PARENT), PARTNER(Relation.TYPE_PARTNER),
    REFERRED_BY(Relation.TYPE_REFERRED_BY), RELATIVE(Relation.TYPE_RELATIVE), SISTER(Relation.TYPE_SISTER), SPOUSE(Relation.TYPE_SPOUSE);

    companion object : TypeColumns<RelationType>()
}

enum class PostalAddressType(override val code: Int) : ContactType {
    /**
     * HOME and WORK are expected as 1 and 2 in the postal tests.
     */
    CUSTOM(TYPE_CUSTOM), HOME(StructuredPostal.TYPE_HOME), WORK(StructuredPostal.TYPE_WORK), OTHER(StructuredPostal.TYPE_OTHER);

    companion object : TypeColumns<PostalAddressType>()
}

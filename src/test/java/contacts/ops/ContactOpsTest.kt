/*
 * Checks each operation built from a contact entry by reading back its URI, its selection
 * arguments and the values it writes. update() asserts that the operation is an update of Data row
 * 7 and returns every column it writes. Each exact map comparison therefore also fails on an extra
 * or missing column. The operations list drives the shared checks: deletes must select only their
 * row, and every update and delete must normalise its row id or throw IllegalStateException.
 */
package contacts.ops

import android.content.ContentProviderOperation
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.Data
import entries.EmailEntry
import entries.EventEntry
import entries.Metadata
import entries.NoteEntry
import entries.OrganizationEntry
import entries.PhoneEntry
import entries.PostalAddressEntry
import entries.RelationEntry
import entries.TypeLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import types.EmailType
import types.EventType
import types.PhoneType
import types.PostalAddressType
import types.RelationType

@RunWith(RobolectricTestRunner::class)
class ContactOpsTest {
    /**
     * Every update test uses this row, because update() asserts id 7.
     */
    private val row = Metadata("7")

    /**
     * With no back-references to resolve, this gives the selection arguments as they were built.
     */
    private fun args(op: ContentProviderOperation) = op.resolveSelectionArgsBackReferences(arrayOf(), 0)?.toList()

    /** Checks that the operation selects row [id] of the Data table. */
    private fun assertTargets(op: ContentProviderOperation, id: String) {
        assertEquals(Data.CONTENT_URI, op.uri)
        // The selection is read from the operation's toString() text, which includes it after
        // "selection=".
        assertTrue(op.toString().contains("selection=_id = ? "))
        assertEquals(listOf(id), args(op))
    }

    /** Checks that the operation updates row 7, and gives the values it writes. */
    private fun update(op: ContentProviderOperation): Map<String, Any?> {
        assertTrue(op.isUpdate)
        assertTargets(op, "7")
        // A column written with null stays in the map with a null value, which is how the cleared
        // labels are checked.
        return op.resolveValueBackReferences(arrayOf(), 0)!!.valueSet().associate { it.key to it.value }
    }

    @Test
    fun phoneUpdateWritesNumberTypePrimaryAndClearsAStaleLabel() {
        val op = PhoneUpdateOperation(PhoneEntry(" 555 ", TypeLabel(PhoneType.WORK, "old"), true, row))
        // WORK is code 3, not custom, so the label "old" is written as null. The number keeps its
        // spaces, and primary true becomes 1.
        assertEquals(mapOf("data1" to " 555 ", "data2" to 3, "data3" to null, "is_primary" to 1), update(op))
    }

    @Test
    fun emailUpdateWritesAddressAndCustomLabel() {
        val op = EmailUpdateOperation(EmailEntry("a@b.org", TypeLabel(EmailType.CUSTOM, "Club"), false, row))
        // CUSTOM is code 0, so the label "Club" is kept, and primary false becomes 0.
        assertEquals(mapOf("data1" to "a@b.org", "data2" to 0, "data3" to "Club", "is_primary" to 0), update(op))
    }

    @Test
    fun eventUpdateWritesTheDateWithAndWithoutYear() {
        val birthday = EventUpdateOperation(EventEntry(1990, 3, 7, TypeLabel(EventType.BIRTHDAY), row))
        // The date 1990, 3, 7 is padded to "1990-03-07". Event updates write no is_primary.
        assertEquals(mapOf("data1" to "1990-03-07", "data2" to 3, "data3" to null), update(birthday))
        val noYear = EventUpdateOperation(EventEntry(null, 12, 25, TypeLabel(EventType.CUSTOM, "Feast"), row))
        // A null year gives the "--MM-dd" form, here "--12-25", and the custom label "Feast" is
        // kept.
        assertEquals(mapOf("data1" to "--12-25", "data2" to 0, "data3" to "Feast"), update(noYear))
    }

    @Test
    fun noteUpdateWritesTheText() {
        // Note text is written untrimmed, unlike organization and address fields.
        assertEquals(mapOf("data1" to " hi "), update(NoteUpdateOperation(NoteEntry(" hi ", row))))
    }

    @Test
    fun organizationUpdateWritesEachFieldToItsColumnTrimmed() {
        // " Acme " is expected to arrive in COMPANY trimmed to "Acme".
        val entry = OrganizationEntry(" Acme ", "CEO", "R&D", "Runs it", "ACME", "Akmee", "Floor 3", row)
        val expected = mapOf(
            Organization.COMPANY to "Acme", Organization.TITLE to "CEO", Organization.DEPARTMENT to "R&D",
            Organization.JOB_DESCRIPTION to "Runs it", Organization.SYMBOL to "ACME",
            Organization.PHONETIC_NAME to "Akmee", Organization.OFFICE_LOCATION to "Floor 3"
        )
        assertEquals(expected, update(OrganizationUpdateOperation(entry)))
    }

    @Test
    fun postalAddressUpdateWritesEachFieldToItsColumnTrimmed() {
        val entry = PostalAddressEntry(
            "1 Main St, Springfield", " 1 Main St ", "PO 9", "Old Town", "Springfield", "IL", "62701", "US",
            TypeLabel(PostalAddressType.HOME), row
        )
        // HOME is postal code 1, and as a non-custom type it writes a null LABEL.
        val expected = mapOf(
            StructuredPostal.FORMATTED_ADDRESS to "1 Main St, Springfield", StructuredPostal.STREET to "1 Main St",
            StructuredPostal.POBOX to "PO 9", StructuredPostal.NEIGHBORHOOD to "Old Town", StructuredPostal.CITY to "Springfield",
            StructuredPostal.REGION to "IL", StructuredPostal.POSTCODE to "62701", StructuredPostal.COUNTRY to "US",
            StructuredPostal.TYPE to 1, StructuredPostal.LABEL to null
        )
        assertEquals(expected, update(PostalAddressUpdateOperation(entry)))
    }

    @Test
    fun relationUpdateWritesNameAndType() {
        val op = RelationUpdateOperation(RelationEntry("Ann", TypeLabel(RelationType.SISTER), row))
        // SISTER is relation code 13, and no is_primary is written.
        assertEquals(mapOf("data1" to "Ann", "data2" to 13, "data3" to null), update(op))
    }

    @Test
    fun fieldsWithoutContentAreLeftOut() {
        val org = OrganizationEntry(name = "Acme", title = " ", department = "", metadata = row)
        // The blank title and empty department get no key, so only COMPANY, data1, remains.
        assertEquals(mapOf("data1" to "Acme"), update(OrganizationUpdateOperation(org)))
        val postal = PostalAddressEntry(city = " Paris ", street = "  ", typeLabel = TypeLabel(PostalAddressType.WORK), metadata = row)
        // " Paris " lands trimmed in data7 (CITY) and the blank street is dropped, but WORK's code
        // 2 and the null label are still written.
        assertEquals(mapOf("data7" to "Paris", "data2" to 2, "data3" to null), update(PostalAddressUpdateOperation(postal)))
    }

    /** Each operation, given an entry with the metadata it is handed. */
    private val operations: List<(Metadata?) -> ContentProviderOperation> = listOf(
        { PhoneUpdateOperation(PhoneEntry("1", TypeLabel(PhoneType.HOME), false, it)) },
        { EmailUpdateOperation(EmailEntry("a@b", TypeLabel(EmailType.HOME), false, it)) },
        { EventUpdateOperation(EventEntry(2000, 1, 1, TypeLabel(EventType.OTHER), it)) },
        { NoteUpdateOperation(NoteEntry("n", it)) },
        { OrganizationUpdateOperation(OrganizationEntry(name = "o", metadata = it)) },
        { PostalAddressUpdateOperation(PostalAddressEntry(city = "c", typeLabel = TypeLabel(PostalAddressType.HOME), metadata = it)) },
        { RelationUpdateOperation(RelationEntry("r", TypeLabel(RelationType.FRIEND), it)) },
        { PhoneDeleteOperation(PhoneEntry("1", TypeLabel(PhoneType.HOME), false, it)) },
        { EmailDeleteOperation(EmailEntry("a@b", TypeLabel(EmailType.HOME), false, it)) },
        { EventDeleteOperation(EventEntry(2000, 1, 1, TypeLabel(EventType.OTHER), it)) },
        { NoteDeleteOperation(NoteEntry("n", it)) },
        { OrganizationDeleteOperation(OrganizationEntry(name = "o", metadata = it)) },
        { PostalAddressDeleteOperation(PostalAddressEntry(city = "c", typeLabel = TypeLabel(PostalAddressType.HOME), metadata = it)) }
    )

    @Test
    fun deletesTargetTheRowAndNothingElse() {
        // Skipping the seven updates leaves only the deletes, each built for row 12.
        for (op in operations.drop(7).map { it(Metadata("12")) }) {
            assertTrue(op.isDelete)
            assertTargets(op, "12")
        }
    }

    @Test
    fun rowIdIsNormalisedOrThrows() {
        for (make in operations) {
            // "007" is expected back as "7". This is what DataRows.requireDataId gives by parsing
            // the id to a Long and printing it again.
            assertEquals(listOf("7"), args(make(Metadata("007"))))
            // Null metadata, a null dataId, a non-numeric id and " 7" must all throw. " 7" fails
            // because the id is parsed without trimming.
            for (bad in listOf(null, Metadata(null), Metadata("abc"), Metadata(" 7"))) {
                assertThrows(IllegalStateException::class.java) { make(bad) }
            }
        }
        val error = assertThrows(IllegalStateException::class.java) { PostalAddressDeleteOperation(PostalAddressEntry(typeLabel = TypeLabel(PostalAddressType.HOME), metadata = null)) }
        // The message names the kind as "address", in the form that requireDataId builds.
        assertEquals("Cannot delete address without dataId in metadata", error.message)
    }
}

/*
 * Runs under Robolectric so the Android ContentProviderOperation classes work on the JVM. It
 * builds an update and a delete for a mobile phone entry in Data row 42 and prints each
 * operation's text.
 */
package example

import contacts.ops.PhoneDeleteOperation
import contacts.ops.PhoneUpdateOperation
import entries.Metadata
import entries.PhoneEntry
import entries.TypeLabel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import types.PhoneType

/** Builds an update and a delete for one phone entry and prints both. Run: mvn -B test -Dtest=ContactOpsExample */
@RunWith(RobolectricTestRunner::class)
class ContactOpsExample {
    @Test
    fun run() {
        val phone = PhoneEntry("+44 20 7946 0000", TypeLabel(PhoneType.MOBILE), true, Metadata("42"))
        println("update: " + PhoneUpdateOperation(phone))
        println("delete: " + PhoneDeleteOperation(phone))
    }
}

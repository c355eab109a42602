/*
 * Tells whether text has content; OrganizationEntry.isPresent delegates here.
 */
package util

object TextChecks {
    /** True for a value that is neither null nor blank. */
    fun hasContent(value: String?): Boolean = !value.isNullOrBlank()
}

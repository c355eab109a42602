/*
 * Holds the fixed string that dispatcher kind 12 returns.
 */
package common

object Constants {
    /** The default value. */
    const val DEFAULT = "default"
}

/*
 * Sealed key contract; implementors must be in this package and module.
 */
package preferences

sealed interface PreferenceKey {
    val key: String
}

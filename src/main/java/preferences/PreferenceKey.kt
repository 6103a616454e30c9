/*
 * Key contract: each implementor names the string its value is stored under.
 */
package preferences

interface PreferenceKey {
    val key: String
}

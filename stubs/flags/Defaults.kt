/*
 * Stand-ins for two library types that R8 merged into app.analytics2.SdkUtils: a marker interface
 * that SdkUtils implements, and the defaults list its app-info provider reads.
 */
package flags

interface CountProvider

object Defaults {
    @JvmField
    val values: List<Any> = emptyList()
}

/*
 * Stand-in for the library interface that R8 merged into app.analytics2.SdkUtils as its app-info
 * provider.
 */
package provider

interface ValueProvider {
    fun getAppInfo(): Any
}

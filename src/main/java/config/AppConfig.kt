/*
 * The app's package name, set by the Application at start.
 */
package config

class AppConfig {
    companion object {
        lateinit var packageName: String
    }
}

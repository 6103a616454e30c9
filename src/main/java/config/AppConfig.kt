/*
 * Empty class whose only member is an empty companion object.
 */
package config

class AppConfig {
    companion object
}

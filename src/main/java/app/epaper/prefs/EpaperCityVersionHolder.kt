/*
 * Mutable holder for an epaper city version, starting at zero.
 */
package app.epaper.prefs

class EpaperCityVersionHolder {
    var version: Long = 0L
}

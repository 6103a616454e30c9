/*
 * Carries the result of an enable check together with a type and a message.
 */
package app.epaper.imagedownload

data class EpaperEnableState(val result: Boolean, val type: String, val msg: String)

/*
 * Holds one call-to-action's display text and its type string.
 */
package app.subscription

data class VideoCtaData(val text: String, val type: String)

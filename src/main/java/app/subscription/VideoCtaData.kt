/*
 * Holds one call-to-action's display text and its type string.
 */
package app.subscription

data class VideoCtaData(@JvmField val text: String, @JvmField val type: String)

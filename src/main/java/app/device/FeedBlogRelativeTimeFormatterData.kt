/*
 * Pairs a formatted time string with an optional date string for display.
 */
package app.device

data class FeedBlogRelativeTimeFormatterData(val time: String, val date: String?)

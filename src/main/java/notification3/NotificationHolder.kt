/*
 * Declares a memberless singleton object, with the max-line-length lint rule suppressed for it.
 */
package notification3

@Suppress("ktlint:standard:max-line-length")
object NotificationHolder

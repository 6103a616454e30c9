/*
 * Stand-in for the Bugfender SDK's device key-value entry, which R8 inlined into the home start-up
 * (BugfenderInitCoroutine), a plain key and value.
 */
package app.guard

data class KeyValueEntry(val key: String, val value: String)

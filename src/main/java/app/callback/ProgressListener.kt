/*
 * A single-method callback that reports a state change as an integer code; as a fun interface it
 * accepts a lambda.
 */
package app.callback

fun interface ProgressListener {
    fun onStateChanged(state: Int)
}

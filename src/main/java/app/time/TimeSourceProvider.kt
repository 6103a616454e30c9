/*
 * Exposes the single monotonic nanosecond time source and reuses its text form.
 */
package app.time

/**
 * Gives access to the [MonotonicTimeSource].
 */
public object TimeSourceProvider {

     val timeSource: MonotonicTimeSource = MonotonicTimeSource

     override fun toString(): String = MonotonicTimeSource.toString()
}

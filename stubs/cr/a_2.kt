/*
 * Stand-in for the base of kotlin.time's time marks: o0 stands for elapsedNow, the time passed
 * since the mark, given as the raw Long behind a Duration.
 */
package cr

abstract class a_2 {
    abstract fun o0(): Long
}

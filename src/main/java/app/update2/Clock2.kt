/*
 * Millisecond time source; SystemClock2 reads wall-clock time through System.currentTimeMillis.
 */
package app.update2

interface Clock2 {

    fun getTimeMillis(): Long

    object SystemClock2 : Clock2 {

        override fun getTimeMillis(): Long = System.currentTimeMillis()

    }

}

/*
 * Declares a single contract that returns a source name as a string.
 */
package referrer

interface ParamsSource {
    fun getSource(): String
}

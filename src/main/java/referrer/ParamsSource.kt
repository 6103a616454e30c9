/*
 * Declares a single contract that returns a source name as a string.
 */
package referrer

interface ParamsSource {
    val source: String
}

/*
 * Fits a value into a tech-log event property: the analytics SDKs take at most 100 characters of a
 * property value, so a longer value (a deep link's JSON, say) is cut there; null becomes empty.
 */
package util

object TechLogUtils {
    private const val MAX_VALUE_LENGTH = 100

    fun toTechLogValue(value: String?): String = value.orEmpty().take(MAX_VALUE_LENGTH)
}

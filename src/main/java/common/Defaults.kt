/*
 * The default values that serializers read before a lookup: none are set, so the map is empty.
 */
package common

object Defaults {
    val values: Map<String, Any> = emptyMap()
}

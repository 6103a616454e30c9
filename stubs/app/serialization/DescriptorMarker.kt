/*
 * Stand-in for kotlinx.coroutines' internal Symbol (its CONDITION_FALSE and LIST_EMPTY markers, which
 * R8 merged into VelsaVexPolymorphicSerializer's companion): a named marker object.
 */
package app.serialization

class DescriptorMarker(private val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

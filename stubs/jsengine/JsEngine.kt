/*
 * Stand-in for the internals of a small JavaScript engine that R8 merged into
 * app.analytics2.SdkUtils (its array filter and reduce): values, a sparse array, a scope, callable
 * functions and argument checks, with only the members those two call. No engine is rebuilt: a
 * scope evaluates a value to itself, and a function is a Kotlin lambda over the arguments.
 */
package jsengine

open class JsValue {
    /** JavaScript truthiness: every value is true unless it says otherwise. */
    open fun toBoolean(): Boolean? = true
}

class JsNumber(val value: Double) : JsValue() {
    override fun toBoolean(): Boolean? = value != 0.0 && !value.isNaN()
}

class JsError(val message: String) : JsValue() {
    override fun toBoolean(): Boolean? = false
}

/** A sparse array: indices without an element are holes. */
class JsArray : JsValue() {
    private val elements = sortedMapOf<Int, JsValue>()

    fun length(): Int = if (elements.isEmpty()) 0 else elements.lastKey() + 1

    fun has(index: Int): Boolean = elements.containsKey(index)

    fun get(index: Int): JsValue? = elements[index]

    fun set(index: Int, value: JsValue) {
        elements[index] = value
    }

    /** Every index from 0 to length - 1, holes included. */
    fun indexIterator(): Iterator<Int> = (0 until length()).iterator()
}

fun interface FunctionCaller {
    fun call(scope: JsScope, arguments: List<JsValue?>): JsValue
}

class JsFunction(private val body: FunctionCaller) : JsValue(), FunctionCaller {
    override fun call(scope: JsScope, arguments: List<JsValue?>): JsValue = body.call(scope, arguments)
}

open class JsScope {
    open fun evaluate(value: JsValue): JsValue = value
}

object ArgChecker {
    @JvmStatic
    fun requireAtLeast(count: Int, name: String, arguments: List<*>) =
        require(arguments.size >= count) { "$name takes at least $count arguments" }

    @JvmStatic
    fun requireAtMost(count: Int, name: String, arguments: List<*>) =
        require(arguments.size <= count) { "$name takes at most $count arguments" }
}

/** The engine's built-in array and object function tables; SdkUtils only holds one of each. */
class ListFunctions

class MapFunctions

/** Bytes as the engine's string escaping reads them. */
class ByteString(private val bytes: ByteArray) {
    fun size(): Int = bytes.size

    fun byteAt(index: Int): Byte = bytes[index]
}

/** The engine's registry of app facts, as SdkUtils' app-info provider returns them. */
object AppServices {
    val registry = Registry()

    class Registry {
        val facts = mutableMapOf<String, String>()

        fun toAppInfo(): Map<String, String> = facts.toMap()
    }
}

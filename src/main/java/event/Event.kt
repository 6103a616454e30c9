/*
 * A one-shot value carried through LiveData or StateFlow: getContentIfNotHandled (also under the
 * names getContent and consume that the callers use) hands the content out once and null after
 * that, so a navigation or a message is not repeated when an observer subscribes again;
 * peekContent reads it without using it up.
 */
package event

/** The value may be null for an event that stands for nothing, made already consumed. */
@Suppress("UNCHECKED_CAST")
open class Event<out T>(private val value: T?) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            value
        }

    fun getContent(): T? = getContentIfNotHandled()

    fun consume(): T? = getContentIfNotHandled()

    fun peekContent(): T = value as T
}

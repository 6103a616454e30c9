/*
 * Parses timestamps in one fixed date-time-with-zone pattern on the injected dispatcher. The
 * single SimpleDateFormat is mutable and not thread-safe, so every call holds the mutex around it.
 */
package app.date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("unused")
class DateFormatter constructor(
    private val dispatcher: CoroutineDispatcher
) {
    private val formatter = SimpleDateFormat(
        DEFAULT_DATE_FORMAT,
        Locale.getDefault()
    )
    private val mutex = Mutex()

    suspend fun parse(text: String): Date? = withContext(dispatcher) {
        mutex.withLock {
            formatter.parse(text)
        }
    }

    /**
     * Throws IllegalArgumentException if parse yields null. Unparseable text fails earlier, inside
     * parse.
     */
    suspend fun parseNotNull(text: String): Date = requireNotNull(parse(text))

    companion object {
        private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    }
}

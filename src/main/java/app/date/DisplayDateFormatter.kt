/*
 * Formats and parses dates as day/month/two-digit-year text on the injected dispatcher. Both
 * methods share one SimpleDateFormat, which is not thread-safe, so each call holds the same mutex
 * while using it.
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
class DisplayDateFormatter constructor(
    val dispatcher: CoroutineDispatcher
) {
    val formatter = SimpleDateFormat(
        DEFAULT_DATE_FORMAT,
        Locale.getDefault()
    )
    private val mutex = Mutex()

    suspend fun format(date: Date): String = withContext(dispatcher) {
        mutex.withLock {
            formatter.format(date)
        }
    }

    suspend fun parse(text: String): Date? = withContext(dispatcher) {
        mutex.withLock {
            formatter.parse(text)
        }
    }
    companion object {
        /**
         * SimpleDateFormat parses a two-digit year into the century window running 80 years before
         * to 20 years after the formatter was created.
         */
        private const val DEFAULT_DATE_FORMAT = "dd/MM/yy"
    }
}

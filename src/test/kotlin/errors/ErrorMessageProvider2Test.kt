/*
 * Checks two text helpers under Robolectric against the app's string resources. The error message
 * provider maps a throwable to text a user sees, and the relative time formatter turns a timestamp
 * into "now", a count of minutes or hours, or the caller's own label.
 */
package errors

import androidx.test.core.app.ApplicationProvider
import app.device.RelativeTimeFormatter
import com.bhaskar.divyamarathi.R
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ErrorMessageProvider2Test {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aFailureGetsTheNoConnectionTextItsOwnMessageOrTheDefault() {
        val provider = ErrorMessageProvider2(context)
        assertEquals(context.getString(R.string.no_internet_connection), provider.getErrorMessage(UnknownHostException("api")))
        assertEquals("Bad gateway", provider.getErrorMessage(IllegalStateException("Bad gateway")))
        // An empty exception message falls back to the default error text instead of showing a
        // blank message.
        assertEquals(context.getString(R.string.msg_default_error_message), provider.getErrorMessage(IllegalStateException("")))
    }

    @Test
    fun aTimeIsToldRelativeToNowUntilADayHasPassed() {
        val formatter = RelativeTimeFormatter(context)
        val now = System.currentTimeMillis()
        val minute = 60_000L
        assertEquals(context.getString(R.string.now), formatter.formatRelative(now - 30_000, "x"))
        // 49 minutes and 59 seconds still reads as 49 minutes, so the count is truncated, not
        // rounded.
        assertEquals(context.getString(R.string.minutes_ago, 49L), formatter.formatRelative(now - 49 * minute - 59_000, "x"))
        // 89 minutes is under two hours, so it gets the singular hour text with a count of 1.
        assertEquals(context.getString(R.string.hour_ago, 1), formatter.formatRelative(now - 89 * minute, "x"))
        assertEquals(context.getString(R.string.hours_ago, 3L), formatter.formatRelative(now - 210 * minute, "x"))
        // Once 25 hours have passed, the formatter returns the label it was given, unchanged.
        assertEquals("12 Mar", formatter.formatRelative(now - 25 * 60 * minute, "12 Mar"))
        // A time one minute in the future also reads as now.
        assertEquals(context.getString(R.string.now), formatter.formatRelative(now + minute, "x"))
    }
}

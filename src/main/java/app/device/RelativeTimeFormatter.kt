/*
 * Turns a past timestamp into a short localized phrase relative to now, and falls back to a
 * caller-supplied value for anything a day or older.
 */
package app.device

import android.content.Context
import com.bhaskar.divyamarathi.R

class RelativeTimeFormatter(private val appContext: Context) {
    fun formatRelative(
        timestampMillis: Long,
        defaultTimeValue: String?
    ): String {
        val currentTime = System.currentTimeMillis()

        // Future timestamps and zero or negative ones skip every range and fall through to the now
        // string at the end.
        if (timestampMillis <= currentTime && timestampMillis > 0) {
            val diff = currentTime - timestampMillis

            return when {
                diff < 60 * 1000 -> appContext.getString(R.string.now)

                diff < 2 * 60 * 1000 -> appContext.getString(R.string.minute_ago, 1)

                // Integer division truncates, so 49 minutes 59 seconds reads as 49 minutes, and
                // anything from 50 to 90 minutes reads as one hour.
                diff < 50 * 60 * 1000 -> appContext.getString(R.string.minutes_ago, diff / (60 * 1000))

                diff < 90 * 60 * 1000 -> appContext.getString(R.string.hour_ago, 1)

                // For example, 3.5 hours is 12,600,000 ms divided by 3,600,000, which gives 3.
                diff < 24 * 60 * 60 * 1000 -> appContext.getString(R.string.hours_ago, diff / (60 * 60 * 1000))


                else -> {
                    defaultTimeValue ?: " " // Older than a day: keep the given value, or a blank space
                }
            }

        }
        return appContext.getString(R.string.now)
    }
}

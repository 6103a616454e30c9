/*
 * Holds a Marathi (India) locale with two formats: a 12-hour time such as 09:05 PM, and a date
 * with day, full month name and year.
 */
package app.device

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale

class MarathiDateFormatter(val appContext: Context) {

    private val locale = Locale("mr", "IN")
    private val timeFormat = SimpleDateFormat("hh:mm a", locale)
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", locale)

    /** The time and date formats a live blog's update times are shown in */
    val timeFormatter get() = timeFormat
    val dateFormatter get() = dateFormat
}

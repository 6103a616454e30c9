/*
 * The e-paper list's date picker: the picked day becomes the date the list is fetched for (the
 * editions endpoint's yyyy-MM-dd), the list is fetched again, and the choice is tracked.
 */
package app.epaper.listener

import analytics.Analytics2
import android.app.DatePickerDialog
import android.widget.DatePicker
import com.valbeto.epaper.epapermain.ui.EpaperFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tracking.TrackingFacade

class EpaperDatePickerListener(private val fragment: EpaperFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val viewModel = fragment.viewModel
        // The picker's month is zero-based, as Calendar.MONTH is
        viewModel.calendar.set(Calendar.YEAR, year)
        viewModel.calendar.set(Calendar.MONTH, month)
        viewModel.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(viewModel.calendar.time)
        viewModel.currentCity = date
        viewModel.fetchEpaper()
        TrackingFacade.trackEvent(
            "e-Paper Date Selected",
            mapOf("Source" to "e-Paper Section", "Date Selected" to date),
            Analytics2.trackingOptions,
        )
    }
}

/*
 * Shows a cancellable date-of-birth picker seeded from a "dd/MM/yyyy" string in the arguments, and
 * returns the picked date in that same format to the parent fragment. onViewCreated caps the
 * picker at three years before today and parses the argument into one shared DateProperties
 * object. The picker's change listener keeps that object current. The done button formats its
 * values, notifies the parent if the parent implements the listener, and dismisses the dialog.
 */
package app.download.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bhaskar.divyamarathi.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DobDialogFragment: DialogFragment() {

    init {
        isCancelable = true //to make dialog cancellable on touch outside
    }

    /**
     * Resolved on first access, which happens in the done click; it is null when the parent
     * fragment does not implement DobSelectionListener, and then no result is delivered.
     */
    private val parentListener: DobSelectionListener? by lazy { parentFragment as? DobSelectionListener }

    /** The listener that the screen that shows the dialog sets; the parent is asked when none is set */
    private var selectionListener: DobSelectionListener? = null

    fun setDobSelectionListener(listener: DobSelectionListener) {
        selectionListener = listener
    }

    /** Where the picked date goes: the listener set, else the parent fragment */
    val dobSelectionListener: DobSelectionListener? get() = selectionListener ?: parentListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        /* resource = */ R.layout.dob_dialog_layout,
        /* root = */ container,
        /* attachToRoot = */ false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val doneButton: TextView = view.findViewById(R.id.btn_done)
        val datePicker: DatePicker = view.findViewById(R.id.dob_date_picker)

        val calendarInstance = Calendar.getInstance()
        //set the max date as 3 years ago
        calendarInstance.add(Calendar.YEAR, -3)
        datePicker.maxDate = calendarInstance.timeInMillis

        val dobValue = requireArguments().getString("dob_value")

        val dateFormat = "dd/MM/yyyy"
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        // An unparseable string gives null, so the picker opens on the DateProperties defaults of
        // 1 January 1990 (month index 0).
        val formattedDate = try {
            simpleDateFormat.parse(dobValue)
        } catch (e: ParseException) {
            null
        }
        val selectedDate = DateProperties()
        //if formatted date is not null sync it to date picker
        if (formattedDate != null) {
            // maxDate was already read from this calendar, so overwriting its time here does not
            // move the limit.
            calendarInstance.time = formattedDate
            selectedDate.apply {
                yearValue = calendarInstance[Calendar.YEAR]
                monthValue = calendarInstance[Calendar.MONTH]
                dayValue = calendarInstance[Calendar.DAY_OF_MONTH]
            }
        }

        // The listener writes into the same selectedDate that the done button reads, so the last
        // date the user picked is the one returned.
        datePicker.init(
            /* year = */ selectedDate.yearValue,
            /* monthOfYear = */ selectedDate.monthValue,
            /* dayOfMonth = */ selectedDate.dayValue,
            /* onDateChangedListener = */ { _, year, monthOfYear, dayOfMonth ->
                selectedDate.apply {
                    yearValue = year
                    monthValue = monthOfYear
                    dayValue = dayOfMonth
                }
            }
        )

        doneButton.setOnClickListener {
            val day = selectedDate.dayValue.toString()
            val month = selectedDate.monthValue + 1 //the month returned in date picker starts from 0 to 11 so increment 1 to get actual month value
            val year = selectedDate.yearValue.toString()

            // The "00" pattern pads to two digits; for example, day 5 with month index 2 in 1990
            // becomes "05/03/1990".
            val numberFormat = DecimalFormat("00")
            numberFormat.roundingMode = RoundingMode.DOWN
            val formattedMonthValue = numberFormat.format(month.toDouble())
            val formattedDayValue = numberFormat.format(day.toDouble())

            val formattedDateString = "$formattedDayValue/$formattedMonthValue/$year"
            dobSelectionListener?.onDobSelected(formattedDateString)
            dismiss()
        }
    }

    companion object

    interface DobSelectionListener {
        fun onDobSelected(dob: String)
    }

}

/*
 * Keeps the shared DateProperties holder in step with the picker by writing year, month and day on
 * every change, so the dialog's confirm button later reads the latest choice from it.
 */
package app.download.di;

import android.widget.DatePicker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the date picked in the date of birth dialog into {@link DateProperties}.
 */
public final class DatePickerListener implements DatePicker.OnDateChangedListener {
    public final DateProperties dateProps;

    public DatePickerListener(DateProperties dateProperties) {
        this.dateProps = dateProperties;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DateProperties dateProperties = this.dateProps;
        DobDialogFragment.Companion companion = DobDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(dateProperties, "$mDateProps");
        dateProperties.yearValue = year;
        // The month is stored zero-based, as DatePicker reports it, which matches the Calendar.set
        // call that reads it back when the date is confirmed.
        dateProperties.monthValue = month;
        dateProperties.dayValue = dayOfMonth;
    }
}

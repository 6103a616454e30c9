/*
 * Applies a date chosen in a DatePickerDialog to the e-paper edition view model, reloads it and
 * records the choice in analytics. The open edition's reading is reported first. Its calendar is then set
 * and the display and request dates are posted. fetchEdition runs only after all of these are updated.
 */
package app.observers;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.epaper.imagedownload.EpaperEditionViewModel;
import analytics.Analytics2;
import tracking.TrackingFacade;

import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Pair;

public final class EpaperDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final EpaperDetailFragment fragment;

    public EpaperDatePickerListener(EpaperDetailFragment epaperDetailFragment) {
        this.fragment = epaperDetailFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        EpaperDetailFragment fragment = this.fragment;
        EpaperEditionViewModel epaperViewModel = fragment.getEpaperViewModel();
        epaperViewModel.trackContentConsumed();
        epaperViewModel.getCalendar().set(Calendar.YEAR, year);
        // month arrives zero-based from the picker, matching Calendar.MONTH, so it is stored
        // without adjustment.
        epaperViewModel.getCalendar().set(Calendar.MONTH, month);
        epaperViewModel.getCalendar().set(Calendar.DAY_OF_MONTH, dayOfMonth);
        Locale locale = Locale.ENGLISH;
        // Locale.ENGLISH keeps Western digits whatever the device locale; the screen gets
        // day-month-year, while selectedDate and the tracked value use year-month-day.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", locale);
        epaperViewModel.getDisplayDateLiveData().postValue(format.format(epaperViewModel.getCalendar().getTime()));
        String date = new SimpleDateFormat("yyyy-MM-dd", locale).format(epaperViewModel.getCalendar().getTime());
        epaperViewModel.setEpaperDate(date);
        epaperViewModel.getDateLiveData().postValue(date);
        epaperViewModel.fetchEdition();
        Integer editionType = epaperViewModel.getEditionType();
        // A null editionType counts as 1; only 2 picks the magazine event name.
        int type = editionType != null ? editionType.intValue() : 1;
        TrackingFacade.INSTANCE.trackEvent(type == 2 ? "Magazine Date Selected" : "e-Paper Date Selected",
                kotlin.collections.MapsKt.mapOf(new Pair<>("Source", "e-Paper Section"), new Pair<>("Date Selected", date)), Analytics2.trackingOptions);
    }
}

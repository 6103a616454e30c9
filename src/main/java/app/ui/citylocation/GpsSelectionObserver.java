/*
 * Reacts to values observed for a GpsSelectionFragment and updates that fragment, with the kind
 * value fixed at construction choosing which stream it handles. Kind 0 receives Event wrappers and
 * asks the fragment for location permission. Any other kind receives LocationResult2 values: it
 * closes the fragment's open alert dialog, switches between three layouts in the fragment's
 * binding, and fills the location text. It then either hands the location to the fragment's view
 * model or navigates back. Every branch reads fragment.binding through checkNotNull, so values
 * must only arrive while the binding is set; a null binding throws a NullPointerException.
 */
package app.ui.citylocation;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.locationselection.data.GpsCity;
import com.valbeto.features.locationselection.data.GpsData;
import com.valbeto.features.locationselection.data.GpsRajya;
import com.valbeto.features.locationselection.ui.GpsSelectionFragment;
import com.valbeto.libraries.actions.data.GpsSelectionDeepLinkData;
import com.valbeto.libraries.geolocation.data.GeoAddress;

import app.locationselection.viewmodel.GpsSelectionViewModel;
import app.locationselection.viewmodel.SelectCityRajyaCoroutine;
import app.ui.binding7.GpsSelectionBinding;
import event.Event;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import locationselection.LocationResult2;
import timber.log.Timber;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class GpsSelectionObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 means the value is an Event, anything else means a
     * LocationResult2, and a wrong pairing fails at the cast with a ClassCastException.
     */
    public final int kind;
    /**
     * Fragment whose binding, alertDialog, view model, deep link data and navigation the branches
     * read and change.
     */
    public final GpsSelectionFragment fragment;

    public GpsSelectionObserver(GpsSelectionFragment gpsSelectionFragment, int i) {
        this.kind = i;
        this.fragment = gpsSelectionFragment;
    }

    /**
     * Runs once per emitted value; which cast is applied depends only on kind, never on the
     * runtime type of the value.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object event) {
        switch (this.kind) {
            case 0: {
                GpsSelectionFragment this$0 = this.fragment;
                Event result = (Event) event;
                GpsSelectionFragment.Companion companion2 = GpsSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Permission is requested only when getContentIfNotHandled returns non-null; a
                // null result ends the call with no effect.
                Unit unit = (Unit) result.getContentIfNotHandled();

                if (unit != null) {
                    this$0.requestLocationPermission();
                }
                return;
            }
            default: {
                GpsSelectionFragment gpsSelectionFragment = this.fragment;
                LocationResult2 result2 = (LocationResult2) event;
                Intrinsics.checkNotNullParameter(gpsSelectionFragment, "this$0");
                // The dialog is dismissed before any layout change and the field cleared, so a
                // later value finds nothing to dismiss; a dialog that exists but is not showing
                // stays in the field.
                Dialog dialog = gpsSelectionFragment.alertDialog;
                if (dialog != null && dialog.isShowing()) {
                    AppCompatDialog appCompatDialog = gpsSelectionFragment.alertDialog;
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                    }
                    gpsSelectionFragment.alertDialog = null;
                }

                // Valid result shows the location layout instead of the loading and selection
                // layouts; a null value or any other result type changes nothing beyond the
                // dialog.
                if (result2 instanceof LocationResult2.ValidGpsLocation) {
                    GpsSelectionBinding binding = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View layoutGpsLoading = binding.layoutGpsLoading;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsLoading, "binding.layoutGpsLoading");
                    layoutGpsLoading.setVisibility(View.GONE);

                    GpsSelectionBinding binding2 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View layoutGpsLocation = binding2.layoutGpsLocation;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsLocation, "binding.layoutGpsLocation");
                    layoutGpsLocation.setVisibility(View.VISIBLE);

                    GpsSelectionBinding binding3 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View layoutGpsSelection = binding3.layoutGpsSelection;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsSelection, "binding.layoutGpsSelection");
                    layoutGpsSelection.setVisibility(View.GONE);

                    LocationResult2.ValidGpsLocation validLocation = (LocationResult2.ValidGpsLocation) result2;
                    GpsData gpsData = validLocation.getGpsData();

                    // A missing city or state in gpsData yields null here instead of an exception.
                    String gpsCity = gpsData.getGpsCity() != null ? gpsData.getGpsCity().getDispName() : null;
                    String gpsState = gpsData.getGpsState() != null ? gpsData.getGpsState().getDispName() : null;

                    // "City, State" when the city is known, otherwise just the state
                    String locationStr;
                    // Example: city "Nashik" with state null passes "" as the second argument, so
                    // only the city is used; a null or blank city falls to the else branch, where
                    // locationStr is the state and may itself be null.
                    if (gpsCity != null && !StringsKt.isBlank(gpsCity)) {
                        locationStr = android.support.v4.media.f_2.b(gpsCity, gpsState != null && !StringsKt.isBlank(gpsState) ? android.support.v4.media.f_2.b(", ", gpsState) : "");
                    } else {
                        locationStr = gpsState;
                    }
                    GpsSelectionBinding binding4 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((TextView) binding4.layoutGpsLocation.findViewById(R.id.tv_location)).setText(locationStr);

                    // The raw GpsCity and GpsRajya, either possibly null, go into
                    // SelectCityRajyaCoroutine with the view model, and that is passed to BuildersKt.launch
                    // together with viewModelScope.
                    GpsSelectionViewModel viewModel = gpsSelectionFragment.getViewModel();
                    GpsCity gpsCity2 = validLocation.getGpsData().getGpsCity();
                    GpsRajya gpsRajya = validLocation.getGpsData().getGpsState();
                    viewModel.getClass();
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectCityRajyaCoroutine(gpsCity2, gpsRajya, viewModel, null));
                } else if (result2 instanceof LocationResult2.NoGpsLocation) {
                    GpsSelectionBinding binding = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View layoutGpsLoading2 = binding.layoutGpsLoading;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsLoading2, "binding.layoutGpsLoading");
                    layoutGpsLoading2.setVisibility(View.GONE);

                    GpsSelectionBinding binding2 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View layoutGpsLocation2 = binding2.layoutGpsLocation;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsLocation2, "binding.layoutGpsLocation");
                    layoutGpsLocation2.setVisibility(View.VISIBLE);

                    GpsSelectionBinding binding3 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View layoutGpsSelection2 = binding3.layoutGpsSelection;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsSelection2, "binding.layoutGpsSelection");
                    layoutGpsSelection2.setVisibility(View.GONE);

                    LocationResult2.NoGpsLocation noLocation = (LocationResult2.NoGpsLocation) result2;
                    GeoAddress geoAddress = noLocation.getGeoAddress();

                    // Null city or state become empty strings so the isBlank checks never see
                    // null. Example: city null and state "Goa" pass "", "" and "Goa", so no
                    // separator is added.
                    String city = geoAddress.getCity();
                    if (city == null) {
                        city = "";
                    }
                    String state = geoAddress.getStateName();
                    if (state == null) {
                        state = "";
                    }

                    // separator only when both parts are present
                    String location3 = android.support.v4.media.j_2.a(city, StringsKt.isBlank(city) || StringsKt.isBlank(state) ? "" : ", ", state);
                    // The log message is built only when loggerCount reports at least one logger.
                    if (Timber.treeCount() > 0) {
                        Timber.log(Log.VERBOSE, (Throwable) null, android.support.v4.media.f_2.b("Location : Geo address: ", location3));
                    }

                    GpsSelectionBinding binding4 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((TextView) binding4.layoutGpsLocation.findViewById(R.id.tv_location)).setText(location3);
                    GpsSelectionViewModel viewModel2 = gpsSelectionFragment.getViewModel();
                    GeoAddress selectedGeoAddress = noLocation.getGeoAddress();
                    viewModel2.getClass();
                    Intrinsics.checkNotNullParameter(selectedGeoAddress, "geoAddress");
                    // Unlike the valid case, the view model only receives the address for
                    // telemetry, labelled with the screen name; no selection is started.
                    viewModel2.locationSelectionTelemetry.trackGeoAddress(selectedGeoAddress, "Location Selection Screen");

                    // deepLinkData is read on every such value; when showNoAvailLocationToast is
                    // set, the no-match message is shown.
                    if (gpsSelectionFragment.getDeepLinkData().getShowNoAvailLocationToast()) {
                        Toast.makeText(gpsSelectionFragment.requireContext(), R.string.msg_no_gps_location_matched, Toast.LENGTH_LONG).show();
                    }
                } else if (result2 instanceof LocationResult2.ErrorGpsLocation) {
                    // Error result leaves only the manual selection layout visible, then navigates
                    // back with "rajya_selection_skipped", the same result NegativeClickListener
                    // sends for kind 0.
                    GpsSelectionBinding binding = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View layoutGpsLoading3 = binding.layoutGpsLoading;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsLoading3, "binding.layoutGpsLoading");
                    layoutGpsLoading3.setVisibility(View.GONE);

                    GpsSelectionBinding binding2 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    View layoutGpsLocation3 = binding2.layoutGpsLocation;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsLocation3, "binding.layoutGpsLocation");
                    layoutGpsLocation3.setVisibility(View.GONE);

                    GpsSelectionBinding binding3 = gpsSelectionFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    View layoutGpsSelection3 = binding3.layoutGpsSelection;
                    Intrinsics.checkNotNullExpressionValue(layoutGpsSelection3, "binding.layoutGpsSelection");
                    layoutGpsSelection3.setVisibility(View.VISIBLE);
                    GpsSelectionFragment.navigateBackWithResult(gpsSelectionFragment, "rajya_selection_skipped");
                }
                return;
            }
        }
    }
}

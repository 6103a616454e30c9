/*
 * Observes two values for CitySelectionFragment, chosen by which: 0 shows or hides the
 * empty-message text from a Boolean, and any other value takes resolved GPS location data. A
 * location with at least one address starts city validation, records the acceptance with the first
 * address and starts saving that address, all through the view model.
 */
package app.ui.citylocation;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.valbeto.features.locationselection.ui.CitySelectionFragment;
import com.valbeto.libraries.geolocation.data.GeoAddress;
import com.valbeto.libraries.geolocation.data.GeoLocationData;

import app.ui.binding7.CitySelectionBinding;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.locationselection.viewmodel.CitySaveGpsLocationContinuationKt;
import app.locationselection.viewmodel.CitySelectionViewModel;
import app.locationselection.viewmodel.FindValidCityCoroutineKt;

import kotlin.jvm.internal.Intrinsics;

public final class CitySelectionLocationObserver implements Observer {
  public final int which;
  public final CitySelectionFragment fragment;

    public CitySelectionLocationObserver(CitySelectionFragment citySelectionFragment, int which) {
        this.which = which;
        this.fragment = citySelectionFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (which) {
            case 0: {
                CitySelectionFragment citySelectionFragment = this.fragment;
                Boolean bl = (Boolean) value;
                int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                CitySelectionBinding binding = citySelectionFragment.binding;
                Intrinsics.checkNotNull(binding);
                View txtViewEmptyMsg = binding.txtViewEmptyMsg;
                Intrinsics.checkNotNullExpressionValue(txtViewEmptyMsg, "binding.txtViewEmptyMsg");
                Intrinsics.checkNotNullExpressionValue(bl, "it");
                // true sets View.VISIBLE and false sets View.GONE; a null Boolean fails on
                // unboxing.
                txtViewEmptyMsg.setVisibility(!bl.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
            default: {
                CitySelectionFragment citySelectionFragment = this.fragment;
                GeoLocationData geoLocationData = (GeoLocationData) value;
                int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                // Logging runs only when timber.log.Timber.treeCount() is above zero, and a null location prints as
                // "null".
                if (timber.log.Timber.treeCount() > 0) {
                    timber.log.Timber.log(Log.VERBOSE, (Throwable) null, "Geo address: " + geoLocationData);
                }
                // Null data or an empty address list does nothing. The check also keeps the get(0)
                // calls below from throwing IndexOutOfBoundsException.
                if (geoLocationData != null && !geoLocationData.getAddressList().isEmpty()) {
                    CitySelectionViewModel citySelectionViewModel = citySelectionFragment.getViewModel();
                    citySelectionViewModel.getClass();
                    // FindValidCityCoroutine gets the whole location data, while the tracking and
                    // saving below use only the first address. The three are handed off in this
                    // order.
                    FindValidCityCoroutineKt.findAndSelectedValidCity(citySelectionViewModel, geoLocationData);
                    CitySelectionViewModel citySelectionViewModel1 = citySelectionFragment.getViewModel();
                    GeoAddress geoAddress = geoLocationData.getAddressList().get(0);
                    citySelectionViewModel1.getClass();
                    Intrinsics.checkNotNullParameter(geoAddress, "geoAddress");
                    citySelectionViewModel1.locationSelectionTelemetry.trackGpsPermissionAccepted(geoAddress, "City Selection Screen");
                    CitySelectionViewModel citySelectionViewModel2 = citySelectionFragment.getViewModel();
                    GeoAddress geoAddress1 = geoLocationData.getAddressList().get(0);
                    citySelectionViewModel2.getClass();
                    Intrinsics.checkNotNullParameter(geoAddress1, "addr");
                    // CitySaveGpsLocationContinuation is built with the first address, the same
                    // one that was just tracked.
                    CitySaveGpsLocationContinuationKt.saveGpsLocation(citySelectionViewModel2, geoAddress1);
                }
                return;
            }
        }
    }
}

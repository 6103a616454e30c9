/*
 * Dispatches two clicks for CitySelectionFragment by which: 0 depends on the view model's GPS
 * data, and any other value acts on the search field.
 */
package app.ui.citylocation;

import android.view.View;

import com.valbeto.features.locationselection.ui.CitySelectionFragment;

import app.ui.binding7.CitySelectionBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that requests the location permission or clears the city search field.
 */
public final class CitySelectionResetClickListener implements View.OnClickListener {
  public final int which;
  public final CitySelectionFragment fragment;


    public CitySelectionResetClickListener(CitySelectionFragment citySelectionFragment, int which) {
        this.which = which;
        this.fragment = citySelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 0: {
                CitySelectionFragment citySelectionFragment = this.fragment;
                int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                // The permission is requested only while gpsData is null; once GPS data exists,
                // this click does nothing.
                if (citySelectionFragment.getViewModel().gpsData == null) {
                    citySelectionFragment.requestLocationPermission();
                }
                return;
            }
            default: {
                CitySelectionFragment citySelectionFragment = this.fragment;
                int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                CitySelectionBinding binding = citySelectionFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Focus comes first, so the field already holds focus when its text is emptied.
                // The binding is read twice and must be present both times.
                binding.searchEditText.requestFocus();
                CitySelectionBinding binding2 = citySelectionFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.searchEditText.setText("");
                return;
            }
        }
    }
}

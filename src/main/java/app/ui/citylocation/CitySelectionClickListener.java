/*
 * Handles two clicks on CitySelectionFragment, chosen by which: 0 hides the keyboard using the
 * clicked view and then opens the GPS skip dialog, and any other value reports a location search
 * event without touching the UI.
 */
package app.ui.citylocation;

import android.content.Context;
import android.view.View;

import com.valbeto.features.locationselection.ui.CitySelectionFragment;

import app.location.analytics.LocationSelectionAnalytics;

import kotlin.collections.MapsKt;

import app.ui.base.ScreenInfo;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CitySelectionClickListener implements View.OnClickListener {
  public final int which;
  public final CitySelectionFragment fragment;

    public CitySelectionClickListener(CitySelectionFragment citySelectionFragment, int which) {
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
                Context context = citySelectionFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppUtils.hideKeyboard(context, view);
                citySelectionFragment.showGpsSkipDialog();
                return;
            }
            default: {
                CitySelectionFragment citySelectionFragment = this.fragment;
                int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                LocationSelectionAnalytics analytics = citySelectionFragment.getViewModel().locationSelectionTelemetry;
                // Source and Source Section are read from the analytics object's screenInfo, its
                // current and section values, at click time; the clicked view is not used.
                kotlin.Pair[] pairs = new kotlin.Pair[2];
                ScreenInfo screenInfo = analytics.getScreenInfo();
                String source = screenInfo.current;
                pairs[0] = new kotlin.Pair<>("Source", source);
                String sourceSection = screenInfo.section;
                pairs[1] = new kotlin.Pair<>("Source Section", sourceSection);
                // Each click sends one "Location Search Triggered" event, passing the pairs
                // through MapsKt.mapOf and the remaining arguments as they stand.
                analytics.sendEvent("Location Search Triggered", MapsKt.mapOf(pairs), null, analytics.getDefaultParams());
                return;
            }
        }
    }
}

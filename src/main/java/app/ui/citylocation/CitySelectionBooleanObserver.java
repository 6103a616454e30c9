/*
 * Handles two Boolean streams for CitySelectionFragment, chosen by which: 0 shows an empty-list
 * error snackbar when the value is true, and any other value shows or hides the GPS text view.
 */
package app.ui.citylocation;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.locationselection.ui.CitySelectionFragment;

import app.ui.binding7.CitySelectionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CitySelectionBooleanObserver implements Observer {
  /**
   * 0 selects the empty-list error handler; every other value drives the visibility of
   * textViewGps.
   */
  public final int which;
  public final CitySelectionFragment fragment;

    public CitySelectionBooleanObserver(CitySelectionFragment citySelectionFragment, int which) {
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
                // Unboxing means a null emission throws NullPointerException; false does nothing.
                if (bl) {
                    // The message depends on whether a selection state is set. With one, the text
                    // for the GPS-selected case is shown; otherwise the plain empty-list text is
                    // shown.
                    boolean bl2 = citySelectionFragment.getViewModel().selectionState.getValue() != null;
                    if (bl2) {
                        String string = citySelectionFragment.requireContext().getString(R.string.error_msg_empty_list_if_gps_selected);
                        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026pty_list_if_gps_selected)");
                        citySelectionFragment.showErrorSnackbar(string);
                    } else {
                        String string = citySelectionFragment.requireContext().getString(R.string.error_msg_empty_list);
                        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri\u2026ing.error_msg_empty_list)");
                        citySelectionFragment.showErrorSnackbar(string);
                    }
                }
                return;
            }
            default: {
                CitySelectionFragment citySelectionFragment = this.fragment;
                Boolean bl = (Boolean) value;
                int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                CitySelectionBinding binding = citySelectionFragment.binding;
                Intrinsics.checkNotNull(binding);
                View textViewGps = binding.textViewGps;
                Intrinsics.checkNotNullExpressionValue(textViewGps, "binding.textViewGps");
                Intrinsics.checkNotNullExpressionValue(bl, "it");
                // true maps to View.VISIBLE and false to View.GONE, so a hidden view takes
                // no layout space.
                textViewGps.setVisibility(!bl.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
        }
    }
}

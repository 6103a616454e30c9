/*
 * Shows snackbars for CitySelectionFragment, chosen by which: 0 takes an Event carrying a message
 * string, and any other value tracks connectivity as a Boolean. Losing the connection builds a
 * snackbar kept on the fragment. Regaining it passes 3 to b on that kept snackbar.
 */
package app.ui.citylocation;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.locationselection.ui.CitySelectionFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.ui.binding7.CitySelectionBinding;

import event.Event;

import kotlin.jvm.internal.Intrinsics;

public final class CitySelectionSnackbarObserver implements Observer {
  public final int which;
  public final CitySelectionFragment fragment;

    public CitySelectionSnackbarObserver(CitySelectionFragment citySelectionFragment, int which) {
        this.which = which;
        this.fragment = citySelectionFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (which) {
            case 0: {
                CitySelectionFragment citySelectionFragment = this.fragment;
                Event event = (Event) value;
                int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                String string = (String) event.getContent();
                // When getContent yields null nothing is shown. Otherwise the text goes to
                // Snackbar.h on the binding root, with 0 as the third argument.
                if (string != null) {
                    ViewDataBinding locationSelectionBinding = citySelectionFragment.binding;
                    Intrinsics.checkNotNull(locationSelectionBinding);
                    View view = locationSelectionBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                    Snackbar.make(view, string, Snackbar.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                CitySelectionFragment citySelectionFragment = this.fragment;
                Boolean connected = (Boolean) value;
                int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(connected, "it");
                // A null Boolean fails on unboxing here.
                if (!connected) {
                    // The snackbar is stored in the fragment's field so that the later connected
                    // emission reaches the same one. Another false emission replaces the stored
                    // reference with a new snackbar.
                    CitySelectionBinding binding = citySelectionFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    (citySelectionFragment.snackbar = Snackbar.make(binding.rootLayout, citySelectionFragment.getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE)).show();
                } else {
                    // With no stored snackbar, as when a connection is reported before any loss,
                    // the connected branch does nothing.
                    BaseTransientBottomBar snackbar = citySelectionFragment.snackbar;
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                }
                return;
            }
        }
    }
}

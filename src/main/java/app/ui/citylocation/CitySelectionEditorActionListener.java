/*
 * Handles the keyboard action on the city search field. On a search action it hides the keyboard
 * and logs the search text after passing it through StringsKt.trim.
 */
package app.ui.citylocation;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.valbeto.features.locationselection.ui.CitySelectionFragment;

import app.ui.binding7.CitySelectionBinding;

import app.util.AppUtils;

import app.locationselection.viewmodel.CitySelectionViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CitySelectionEditorActionListener implements TextView.OnEditorActionListener {
  public final CitySelectionFragment fragment;


    public CitySelectionEditorActionListener(CitySelectionFragment citySelectionFragment2) {
        super();
        this.fragment = citySelectionFragment2;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        CitySelectionFragment citySelectionFragment = this.fragment;
        int defaultFlag = CitySelectionFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(citySelectionFragment, "this$0");
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Context context = citySelectionFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(view, "v");
            AppUtils.hideKeyboard(context, view);
            CitySelectionViewModel citySelectionViewModel = citySelectionFragment.getViewModel();
            CitySelectionBinding citySelectionBinding = citySelectionFragment.binding;
            Intrinsics.checkNotNull(citySelectionBinding);
            // The text is read from the binding's searchEditText, not from the TextView passed in.
            citySelectionViewModel.logLocationSearch(kotlin.text.StringsKt.trim(citySelectionBinding.searchEditText.getText().toString()).toString());
        }
        // True is returned for every action id, so the event counts as handled even when it is not
        // a search and nothing ran.
        return true;
    }
}

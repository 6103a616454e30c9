/*
 * Handles the keyboard action on the city search field. On a search action it hides the keyboard
 * and logs the search text after passing it through ew.q_2.r0.
 */
package app.ui.citylocation;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valbeto.features.locationselection.ui.CitySelectionFragment;

import app.ui.binding7.CitySelectionBinding;

import app.util.AppUtils;

import app.locationselection.viewmodel.CitySelectionViewModel;

import wv.j_2;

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
        j_2.e(citySelectionFragment, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            Context context = citySelectionFragment.requireContext();
            j_2.d(context, "requireContext()");
            j_2.d(view, "v");
            AppUtils.hideKeyboard(context, view);
            CitySelectionViewModel citySelectionViewModel = citySelectionFragment.getViewModel();
            CitySelectionBinding citySelectionBinding = citySelectionFragment.binding;
            j_2.c(citySelectionBinding);
            // The text is read from the binding's searchEditText, not from the TextView passed in.
            citySelectionViewModel.logLocationSearch(ew.q_2.r0(citySelectionBinding.searchEditText.getText().toString()).toString());
        }
        // True is returned for every action id, so the event counts as handled even when it is not
        // a search and nothing ran.
        return true;
    }
}

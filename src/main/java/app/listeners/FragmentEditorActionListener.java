/*
 * Handles the keyboard action of a search text field on one of two screens, chosen by the
 * selector: 0 for the explore screen, anything else for the country-code picker. On the search
 * action it hides the soft keyboard, reads the field's text through the fragment's binding and
 * trims it, and the explore branch passes that text to its view model as a search. Every action,
 * search or not, returns true, so the event is always reported as handled.
 */
package app.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.base.BaseFragment;
import databinding.FragmentCountryCodeBinding;
import app.util.AppUtils;
import com.valbeto.features.explore.ui.ExploreFragment;
import com.valbeto.features.login.ui.countrycode.CountryCodeFragment;
import countrycode.login.CountryCodeViewModel;
import explore.databinding.ExploreBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {
   /**
    * Every value other than 0 is treated as the country-code screen, so the fragment passed in
    * must be of the matching type or the cast fails.
    */
   public final int selector;
   public final BaseFragment fragment;

   public FragmentEditorActionListener(BaseFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      switch (this.selector) {
         case 0:
            ExploreFragment exploreFragment = (ExploreFragment)this.fragment;
            Intrinsics.checkNotNullParameter(exploreFragment, "this$0");
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               // requireContext throws if the fragment is not attached, and the keyboard is hidden
               // before the binding is read.
               Context exploreContext = exploreFragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(exploreContext, "requireContext()");
               Intrinsics.checkNotNullExpressionValue(view, "v");
               AppUtils.hideKeyboard(exploreContext, view);
               ExploreViewModel exploreViewModel = exploreFragment.getViewModel();
               ExploreBinding exploreBinding = exploreFragment.binding;
               // A null binding, when the fragment has no view, makes checkNotNull throw a
               // NullPointerException instead of reading the field.
               Intrinsics.checkNotNull(exploreBinding);
               // Leading and trailing whitespace is removed, so "  news " is tracked as "news",
               // always with the source label "Manual".
               exploreViewModel.trackSearch(StringsKt.trim((CharSequence)exploreBinding.editTextSearch.getText().toString()).toString(), "Manual");
            }

            return true;
         default:
            CountryCodeFragment countryFragment = (CountryCodeFragment)this.fragment;
            Intrinsics.checkNotNullParameter(countryFragment, "this$0");
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               Context countryContext = countryFragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(countryContext, "requireContext()");
               Intrinsics.checkNotNullExpressionValue(view, "v");
               AppUtils.hideKeyboard(countryContext, view);
               CountryCodeViewModel countryViewModel = countryFragment.getViewModel();
               FragmentCountryCodeBinding toolbarBinding = countryFragment.getBinding();
               Intrinsics.checkNotNull(toolbarBinding);
               // The text is trimmed the same way as in the explore branch.
               String searchEntry = StringsKt.trim((CharSequence)toolbarBinding.editTextSearch.getText().toString()).toString();
               Intrinsics.checkNotNullParameter(searchEntry, "searchEntry");
            }

            return true;
      }
   }
}

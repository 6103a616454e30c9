/*
 * Turns a selection in the dark-mode dialog into a saved mode. It maps the checked button id to a
 * number, launches SaveDarkModeCoroutine in the view model's scope with that number, then
 * dismisses the fragment.
 */
package app.darkmode.ui;

import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelKt;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.apptheme.font.ui.darkmode.DarkModeDialogFragment;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DarkModeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DarkModeDialogFragment fragment;

    public DarkModeRadioListener(DarkModeDialogFragment darkModeDialogFragment) {
        this.fragment = darkModeDialogFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        DarkModeDialogFragment darkModeDialogFragment = this.fragment;
        // While the fragment's initialized flag is set, one callback is used up: the flag is
        // cleared and nothing is saved or dismissed.
        if (darkModeDialogFragment.isInitialSelection()) {
            darkModeDialogFragment.setInitialSelection(false);
            return;
        }
        // 3 = dark mode off, 2 = dark mode on, 1 = follow the system
        int darkMode = checkedId == R.id.dark_mode_off_rb ? 3 : checkedId == R.id.dark_mode_on_rb ? 2 : 1;
        DarkModeViewModel viewModel = darkModeDialogFragment.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDarkModeCoroutine(viewModel, darkMode, null));
        // Dismissal comes right after the launch and does not wait for the save to finish.
        darkModeDialogFragment.dismiss();
    }
}

/*
 * Back-press callback, enabled from creation, that takes every back press and calls the view
 * model's showProfileFtueAndNotify instead.
 */
package talrovan

import androidx.activity.OnBackPressedCallback
import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment

class CysaTraBackCallback(
    private val fragment: CategoryPreferenceFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.viewModel.showProfileFtueAndNotify()
    }
}

/*
 * Retry callback that asks the fragment's view model to fetch the categories again each time it is
 * invoked.
 */
package talrovan

import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment

fun interface RetryLoadAction {
    fun onRetry()

    class Impl(
        private val fragment: CategoryPreferenceFragment,
    ) : RetryLoadAction {
        override fun onRetry() {
            fragment.viewModel.fetchCategories()
        }
    }
}

/*
 * Submits the view model's selected category ids. On each Success result from the submit flow, it
 * starts the tab FTUE, logs the chosen category names and posts the save event.
 */
package talrovan

import androidx.lifecycle.viewModelScope
import event.Event
import app.network.result.Result
import app.update.unwrap
import kotlinx.coroutines.launch

class SaveCategoriesCoroutine(
    private val viewModel: CysaTraViewModel
) {

    suspend fun save() {
        // toList copies the ids at call time, so later changes to the set don't affect this
        // submission. collect suspends until the flow completes.
        viewModel.postCategoriesUserCase.invoke(viewModel.selectedCategoryIds.toList()).collect {
            if (it is Result.Success) {
                // Launched in the view model scope so the FTUE doesn't delay the telemetry or the
                // event below.
                viewModel.viewModelScope.launch {
                    ShowTabFtueCoroutine.Impl(viewModel)()
                }
                val selectedCategoryNames = ArrayList<String>()
                // Names come from the last loaded list. With no loaded value the list stays empty,
                // so ids {4} with no data log an empty list.
                viewModel.categoriesLiveData.value
                    ?.unwrap()
                    ?.filter { category -> viewModel.selectedCategoryIds.contains(category.id) }
                    ?.mapTo(selectedCategoryNames) { category -> category.nameEn }
                viewModel.telemetry.trackScreen("Category Preference Submitted", mapOf(
                    "Source" to viewModel.telemetry.screenInfo.previous,
                    "Source Section" to viewModel.telemetry.screenInfo.section,
                    "Selected Categories" to selectedCategoryNames
                ), mapOf(
                    "Preferred Categories" to selectedCategoryNames
                ))
                // Posted once per Success emission, so a flow that emits Success twice notifies
                // twice.
                viewModel._saveResultLiveData.postValue(Event(1))
            }
        }

    }
}

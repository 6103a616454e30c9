/*
 * Loads the category preference list on construction, republishes every emitted result to the
 * screen, and keeps a set of selected ids in step with the loaded data. SaveCategoriesCoroutine
 * does the saving: it reads the ids and the list and posts to the save-result event.
 * showProfileFtueAndNotify posts that same event after starting the profile FTUE update.
 */
package talrovan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.screen.ScreenEventTracker
import event.Event
import app.ftue.FtueState
import app.network.result.Result
import app.update.unwrap
import cysatra.FetchCategoriesPrefUseCase
import cysatra.SetDradeLioUseCase
import cysatra.UpdateFeedOrderUseCase
import cysatra.UpdateFeedSortUseCase
import com.valbeto.features.categorypreference.data.models.PrefCategory
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CysaTraViewModel(
    private val fetchCategoriesPrefUseCase: FetchCategoriesPrefUseCase,
    val postCategoriesUserCase: SetDradeLioUseCase,
    val tabFtueUseCase: UpdateFeedOrderUseCase,
    val profileFtueUseCase: UpdateFeedSortUseCase,
    val telemetry: ScreenEventTracker,
    val categoryPreferenceDeepLinkData: CategoryPreferenceDeepLinkData,
) : ViewModel() {

    private var submitJob: Job? = null
    private var fetchJob: Job? = null

    /**
     * Shared with SaveCategoriesCoroutine, which submits its contents. It is rebuilt from scratch
     * on each Success or SuccessAndLoading emission.
     */
    val selectedCategoryIds = hashSetOf<Long>()
    val categoriesLiveData = MutableLiveData<Result<List<PrefCategory>>>()
    val categoriesLiveDataReadOnly: LiveData<Result<List<PrefCategory>>> = categoriesLiveData

    /**
     * SaveCategoriesCoroutine posts to this directly; saveResultLiveData refers to the same
     * instance.
     */
    val _saveResultLiveData = MutableLiveData<Event<Int>>()
    val saveResultLiveData = _saveResultLiveData
    val saveResultLiveDataReadOnly: LiveData<Event<Int>> = _saveResultLiveData

    /** The running save, which the done button cancels before it starts another */
    @JvmField
    var currentAction: Job? = null

    private val _doneLiveData = MutableLiveData<Boolean>()
    val doneLiveData = _doneLiveData
    val doneLiveDataReadOnly: LiveData<Boolean> = _doneLiveData

    private fun updateSelectedIds(categories: List<PrefCategory>?) {
        // Clearing first drops categories that a newer emission no longer marks selected; a null
        // list leaves the set empty.
        selectedCategoryIds.clear()
        categories?.filter { it.selected }?.forEach { selectedCategoryIds.add(it.id) }
    }

    fun fetchCategories() {
        // Cancelling the previous job stops an older collection from overwriting newer results, so
        // only one fetch collects at a time.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            fetchCategoriesPrefUseCase.invoke(Unit).collect {
                categoriesLiveData.postValue(it)
                // Only Success and SuccessAndLoading update the ids; other results are still
                // posted but keep the previous selection.
                if (it is Result.Success) {
                    updateSelectedIds(it.unwrap())
                } else if (it is Result.SuccessAndLoading) {
                    updateSelectedIds(it.unwrap())
                }
            }
        }
    }


    fun showProfileFtueAndNotify() {
        // The FTUE update is launched, not awaited, so the event below may be posted before it
        // finishes.
        viewModelScope.launch {
            profileFtueUseCase.invoke(FtueState.DISPLAY_FTUE)
        }
        _saveResultLiveData.postValue(Event(1))
    }

    init {
        telemetry.trackScreen("Category Preference Screen", mapOf(
            "Source" to this.telemetry.screenInfo.previous,
            "Source Section" to this.telemetry.screenInfo.section
        ))
        // Runs after the screen is tracked; its results arrive asynchronously through
        // categoriesLiveData.
        fetchCategories()
    }

}

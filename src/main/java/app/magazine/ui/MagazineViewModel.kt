/*
 * Loads magazines from a flow use case and turns each emitted result into a MagazineUiState, plus
 * the magazine list on success. getMagazine starts a fresh collection and cancels any earlier one.
 * updateState chooses between a message, the list and a retry layout. All writes use postValue, so
 * they may come from any thread.
 */
package app.magazine.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics2
import app.magazine.MagazineFlowUseCase
import app.network.result.Result
import coroutine.cancelIfActive
import com.valbeto.epaper.magazine.data.MagazineInfo
import di.factories.DbMagazine as MagazineResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MagazineViewModel(
    internal val appContext: Context,
    private val magazineUseCase: MagazineFlowUseCase,
) : ViewModel() {
    /**
     * Set only when a non-empty list arrives; other outcomes keep the previous list.
     */
    val _magazines = MutableLiveData<List<MagazineInfo>?>()

    /** The magazines of the list, as its screen observes them */
    val magazines: LiveData<List<MagazineInfo>?> get() = _magazines

    /** Shares a magazine of the list: its share text and image, as shareMagazineCoroutine sends them */
    suspend fun shareMagazine(magazineInfo: MagazineInfo, shareInfo: com.valbeto.epaper.commons.share.ShareInfo) =
        shareMagazineCoroutine(magazineInfo, shareInfo)

    internal val _uiState: MutableLiveData<MagazineUiState> = MutableLiveData()
    val state: LiveData<MagazineUiState> = _uiState
    private var loadMagazineJob: Job? = null

    init {
        Analytics2.trackScreen(2, "Magazine")
    }

    fun getMagazine() {
        // Cancels an earlier collection so two loads never write state at the same time.
        loadMagazineJob?.cancelIfActive()
        loadMagazineJob = viewModelScope.launch {
            // MagazineUiState arguments are retry layout, message layout, message, loading and
            // view, in that order; interim data passes checkIfEmpty false and the final Success
            // passes true.
            magazineUseCase("").collect { result ->
                when (result) {
                    is Result.Loading -> _uiState.postValue(MagazineUiState(false, false, "", true, false))
                    is Result.Error -> {
                        _uiState.postValue(MagazineUiState(true, false, "", false, false))
                        Analytics2.trackError("Magazine", result.message)
                    }
                    is Result.SuccessAndLoading -> updateState(result.data, false)
                    is Result.Success -> updateState(result.data, true)
                }
            }
        }
    }

    /**
     * With checkIfEmpty false, an empty list changes nothing, so the spinner from Loading stays
     * until the final Success; with true, an empty list shows the retry layout.
     */
    private fun updateState(
        dataModel: MagazineResponse,
        checkIfEmpty: Boolean,
    ) {
        // status code 2004 carries a message to show instead of the list
        if (dataModel.statCode == 2004) {
            _uiState.postValue(MagazineUiState(false, true, dataModel.displayMsg, false, false))
        } else if (dataModel.list.isNotEmpty()) {
            _uiState.postValue(MagazineUiState(false, false, "", false, true))
            _magazines.postValue(dataModel.list)
        } else if (checkIfEmpty) {
            _uiState.postValue(MagazineUiState(true, false, "", false, false))
        }
    }

}

/*
 * Holds the QR info screen state: a list result and a title, both fed by use-case flows collected
 * in viewModelScope. The list loads on construction and again on each refresh, while the title is
 * collected once for the view model's whole life. Collectors write into private MutableLiveData
 * that backs the public read-only LiveData.
 */
package app.injection2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics6.ScreenAnalyticsTracker
import app.deeplink6.Openable
import app.network.result.Result
import app.ui.base.ScreenInfo
import com.valbeto.features.beldanor.ui.QrInfo
import event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import beldanor.QrInfoTitleUseCase
import beldanor.QrInfoUseCase

class QrInfoViewModel(
    val screenInfo: ScreenInfo,
    private val qrInfoUseCase: QrInfoUseCase,
    private val qrInfoTitleUseCase: QrInfoTitleUseCase,
    val qrTelemetry: ScreenAnalyticsTracker,
) : ViewModel() {
    private val qrInfoListState: MutableLiveData<Result<List<QrInfo>>> = MutableLiveData()
    val qrInfoList: LiveData<Result<List<QrInfo>>> = qrInfoListState

    private val titleState: MutableLiveData<Result<String>> = MutableLiveData()
    val title: LiveData<Result<String>> = titleState

    val errorState = MutableLiveData<Event<Openable>>()
    val error: LiveData<Event<Openable>> = errorState

    val dataStoreManager = QrDataStoreManager()

    /**
     * Kept so refresh can cancel an in-flight collection; otherwise two flows could interleave
     * their results into qrInfoListState.
     */
    private var refreshJob: Job? = null

    init {
        // The first load starts on construction, so observers get a result without any call from
        // the screen.
        refresh()
        viewModelScope.launch {
            qrInfoTitleUseCase(Unit).collect(QrInfoTitleCollector(this@QrInfoViewModel))
        }
    }

    fun refresh() {
        refreshJob?.cancel()
        refreshJob =
            viewModelScope.launch {
                qrInfoUseCase(Unit).collect(QrInfoListCollector(this@QrInfoViewModel))
            }
    }

    private class QrInfoListCollector(private val viewModel: QrInfoViewModel) :
        FlowCollector<Result<List<QrInfo>>> {
        override suspend fun emit(value: Result<List<QrInfo>>) {
            // Every result, of any kind, replaces the list state.
            viewModel.qrInfoListState.value = value
        }
    }

    private class QrInfoTitleCollector(private val viewModel: QrInfoViewModel) :
        FlowCollector<Result<String>> {
        override suspend fun emit(value: Result<String>) {
            // Non-success results are dropped, so the last good title stays shown.
            if (value is Result.Success) {
                viewModel.titleState.value = value
            }
        }
    }
}

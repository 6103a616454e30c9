/*
 * Loads the story widget's stories for a widget id and a selected story, mapping each flow result
 * to an ImageStoryState. Each state is wrapped in an Event for the UI. Every emission posts a new
 * state, so observers see loading first, then data or an error.
 */
package imagestory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.imagestory.ImageStoryAnalytics
import event.Event
import app.network.result.Result
import retrofit2.HttpException
import kotlinx.coroutines.launch
import imagestory.usecase.ImageStoryRequestFlowUseCase
import imagestory.usecase.ImageStoryRequestInfo

class ImageStoryPagerViewModel(
    private val fetchImageStoryWidgetDataUseCase: ImageStoryRequestFlowUseCase,
    val imageStoryTelemetry: ImageStoryAnalytics,
) : ViewModel() {

    private val mutableWidgetState = MutableLiveData<Event<ImageStoryState>>()
    val widgetState: LiveData<Event<ImageStoryState>> = mutableWidgetState

    fun fetchImageStoryWidgetData(widgetId: Long, selectedStoryId: Long) {
        viewModelScope.launch {
            fetchImageStoryWidgetDataUseCase(
                ImageStoryRequestInfo(
                    widgetId = widgetId,
                    selectedStoryId = selectedStoryId
                )
            ).collect { result ->
                val state = when (result) {
                    is Result.Error -> {
                        // errorCode is set only for an HttpException; other failures keep the
                        // exception with a null code.
                        ImageStoryState.ImageStoryError(
                            errorCode = (result.exception as? HttpException)?.code(),
                            exception = result.exception
                        )
                    }

                    is Result.Loading -> {
                        ImageStoryState.Loading
                    }

                    is Result.Success -> {
                        ImageStoryState.ImageStoryData(
                            imageStoryWidgetData = result.data
                        )
                    }

                    is Result.SuccessAndLoading -> {
                        // SuccessAndLoading is shown as plain Loading, so the UI waits for a full
                        // Success before showing data.
                        ImageStoryState.Loading
                    }
                }
                // A new Event is made for each emission, and postValue may merge quick emissions
                // so only the latest reaches observers.
                mutableWidgetState.postValue(Event(state))
            }
        }
    }

}

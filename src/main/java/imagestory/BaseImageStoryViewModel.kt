/*
 * Holds one image story as read-only LiveData, filled either by a one-shot local lookup by id or
 * by collecting a flow of results. Both loaders post to the same MutableLiveData, so whichever
 * posts last wins. The story count and analytics read from that shared value and the telemetry's
 * screen info.
 */
package imagestory

import analytics.imagestory.ImageStoryAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.result.Result
import app.update.unwrap
import imagestory.model.ImageStoryData2
import imagestory.usecase.ImageStoryByIdUseCase
import imagestory.usecase.ImageStoryFlowUseCase
import kotlinx.coroutines.launch

class BaseImageStoryViewModel(
    private val getImageStoryLocalDataUseCase: ImageStoryByIdUseCase,
    private val fetchImageStoryUseCase: ImageStoryFlowUseCase,
    val imageStoryTelemetry: ImageStoryAnalytics
) : ViewModel() {
    val mutableImageStoryData = MutableLiveData<ImageStoryData2>()
    val imageStoryData: LiveData<ImageStoryData2> = mutableImageStoryData

    /**
     * Returns 0 until a story has been posted, since the value starts null.
     */
    fun getStoryCount(): Int = mutableImageStoryData.value?.count ?: 0

    fun trackStoryConsumed(contentId: Long, widgetId: Long?, method: String?) {
        // Widget ID and Method go out as null when not given; Source is the telemetry's previous
        // screen, and Sub Source is fixed.
        imageStoryTelemetry.trackEvent(
            name = "Image Story Consumed",
            params = mapOf(
                "Source" to imageStoryTelemetry.screenInfo.previous,
                "Sub Source" to "Image Story Gallery",
                "Content ID" to contentId.toString(),
                "Widget ID" to widgetId?.toString(),
                "Method" to method
            )
        )
    }


    fun fetchImageStory(storyId: Long) {
        viewModelScope.launch {
            viewModelScope.launch {
                fetchImageStoryUseCase(storyId).collect { result ->
                    when (result) {
                        is Result.Error -> {
                            // error e ki dekhabo
                        }

                        is Result.Loading -> {
                        }

                        is Result.SuccessAndLoading -> {
                        }

                        is Result.Success -> {
                            // Only Success updates the story; postValue hands it to the main
                            // thread and may merge quick successive posts.
                            mutableImageStoryData.postValue(result.unwrap())
                        }
                    }
                }
            }
        }
    }

    fun getImageStoryData(storyId: Long) {
        viewModelScope.launch {
            // A null from unwrap posts nothing and keeps any earlier story.
            getImageStoryLocalDataUseCase(storyId).unwrap()?.let {
                mutableImageStoryData.postValue(
                    it
                )
            }
        }
    }

}

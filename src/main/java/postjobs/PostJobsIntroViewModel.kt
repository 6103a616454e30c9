/*
 * Marks the job intro screen as shown by running the use case in a coroutine tied to this
 * ViewModel's lifetime.
 */
package postjobs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jobs.MarkJobIntroScreenShownUseCase as PostJobIntroScreenShownUseCase
import kotlinx.coroutines.launch
import screen.tracking.ScreenTracker

class PostJobsIntroViewModel(
    private val markJobIntroScreenShownUseCase: PostJobIntroScreenShownUseCase,
    val postJobsTelemetry: ScreenTracker
) : ViewModel() {
    fun markJobIntroShown() {
        // The launch returns at once without waiting, and viewModelScope cancels the call if the
        // ViewModel is cleared before it completes.
        viewModelScope.launch {
            markJobIntroScreenShownUseCase(Unit)
        }
    }

}

/*
 * Dagger's factory of the video feed's view model, which takes nothing (one instance of it).
 */
package video

import androidx.lifecycle.ViewModel
import app.video.VideoFeedViewModel
import dagger.internal.Factory

class VideoFeedViewModelFactory : Factory<ViewModel> {
    override fun get(): ViewModel = VideoFeedViewModel()

    object InstanceHolder {
        @JvmField
        val INSTANCE = VideoFeedViewModelFactory()
    }
}

/*
 * Enabled from creation, it routes every system back press to closeStory.
 */
package imagestory

import androidx.activity.OnBackPressedCallback

class StoryBackPressCallback(private val storyFragment: ImageStoryBaseFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        storyFragment.closeStory()
    }
}

/*
 * The image story screen's posted work and its hold gesture. After each image is shown,
 * TapAreaLayoutRunnable shows the previous and next arrows only where there is an image or a story
 * to go to, and ShareButtonLayoutRunnable shows the share text only for a story that has a share
 * URL. StoryTouchListener pauses the running segment while a tap area is held and resumes it on
 * release, leaving a short tap to the area's click. ResumeRunnable resumes the segment once the
 * screen is back in front.
 */
package imagestory

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

class TapAreaLayoutRunnable(private val fragment: ImageStoryBaseFragment) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        val hasPrevious = fragment.currentIndex > 0 || fragment.segmentIndex > 0
        val hasNext = fragment.currentIndex < fragment.viewModel.getStoryCount() - 1 ||
            fragment.segmentIndex < fragment.segmentCount - 1
        binding.ivLeftArrow.visibility = if (hasPrevious) View.VISIBLE else View.INVISIBLE
        binding.ivRightArrow.visibility = if (hasNext) View.VISIBLE else View.INVISIBLE
    }
}

class ShareButtonLayoutRunnable(private val fragment: ImageStoryBaseFragment) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        val shareUrl = fragment.viewModel.imageStoryData.value?.shareUrl
        binding.textItemStoryShare.visibility = if (shareUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

class StoryTouchListener(private val fragment: ImageStoryBaseFragment) : View.OnTouchListener {
    private var held = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val handler = fragment.pauseHandler ?: Handler(Looper.getMainLooper()).also { fragment.pauseHandler = it }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                held = false
                handler.postDelayed({
                    held = true
                    fragment.binding?.storiesProgress?.pause()
                }, HOLD_MILLIS)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacksAndMessages(null)
                if (held) {
                    held = false
                    fragment.binding?.storiesProgress?.resume()
                    // A hold is not a tap: the area's click does not run
                    return true
                }
            }
        }
        return false
    }

    companion object {
        const val HOLD_MILLIS = 300L
    }
}

class ResumeRunnable(private val fragment: ImageStoryBaseFragment) : Runnable {
    override fun run() {
        fragment.binding?.storiesProgress?.resume()
    }
}

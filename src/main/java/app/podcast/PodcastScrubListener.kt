/*
 * Records the time bar position when a scrub starts. When the scrub stops, it reports the signed
 * distance moved to the fragment's view model as a manual backward or forward seek, in whole
 * seconds.
 */
package app.podcast

import androidx.media3.ui.TimeBar
import com.valbeto.podcast.ui.PodcastFullFragment
import kotlin.jvm.internal.Ref

class PodcastScrubListener(
    val scrubState: Ref.LongRef,
    val fragment: PodcastFullFragment,
) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        scrubState.element = position
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        // Left empty
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // Example: a scrub from 90000 to 75500 gives a diff of -14500, which is tracked as
        // backward with a length of -14, because Long division truncates toward zero. A zero diff
        // is tracked as forward.
        val diff = position - scrubState.element
        if (diff < 0) {
            with(fragment) {
                viewModel.trackSeekBackward(
                    deepLinkData,
                    "Manual",
                    diff / 1000,
                )
            }
        } else {
            with(fragment) {
                viewModel.trackSeekForward(
                    deepLinkData,
                    "Manual",
                    diff / 1000,
                )
            }
        }
    }
}

/*
 * Links one segment, by its index, to the StoriesProgressView. When that segment starts, it
 * becomes current; when it finishes, playback steps back one segment if a reverse was requested,
 * otherwise forward, and the reverse flag is cleared either way.
 */
package braririx

import com.valbeto.features.imagestory.storyprogress.StoriesProgressView

internal class StoriesProgressListener(
    private val storyProgressView: StoriesProgressView,
    private val index: Int
) :
    BrariRix.ProgressCallback {

        override fun onStart() {
                with(storyProgressView) {
                    current = index
                    listener?.onProgressStarted()
                }
        }

        override fun onFinish() {
            with(storyProgressView) {
                    if (isReversed) {
                        listener?.onPrevious()

                        // Reverse step: with current 1, segment 0 is paused and restarted, and
                        // current becomes 0; at index 0 there is no previous segment, so the first
                        // one simply restarts.
                        val prev = current - 1

                        if (prev >= 0) {
                            progressBars[prev].pause()
                            // The last segment is also hidden when stepping back from it, because
                            // fillAfter would otherwise leave it showing as filled.
                            if (current == progressBars.size - 1) progressBars[current].pause()
                            --current
                            progressBars[current].start()
                        } else {
                            progressBars[current].start()
                        }

                        isReversed = false
                        return
                    }

                    val next = current + 1

                    // With three segments, finishing index 2 gives next 3, which is past the end,
                    // so the view is marked complete instead of starting another segment.
                    if (next <= progressBars.size - 1) {
                        listener?.onNext()
                        progressBars[next].start()
                    } else {
                        setComplete(true)
                        listener?.onComplete()
                    }

                    isReversed = false
                }
        }
    }

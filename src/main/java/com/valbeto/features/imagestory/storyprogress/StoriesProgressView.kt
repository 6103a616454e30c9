/*
 * The image story's progress bar: one segment (BrariRix) per image in a row, each filling over the
 * story duration. current is the segment running now; when a segment fills, its
 * StoriesProgressListener steps to the next one (or back one after reverse) and tells the listener.
 * setStoryIndex shows the segments before an index full and the rest empty, for a step made by a
 * tap; pause and resume freeze and continue the running segment, for a hold.
 */
package com.valbeto.features.imagestory.storyprogress

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import braririx.BrariRix
import braririx.StoriesProgressListener

class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The screen that the steps are told to; the segments' own callback names the step back onPrevious */
    interface Listener {
        fun onNext()

        fun onPrev()

        fun onComplete()

        fun onProgressStarted()

        fun onPrevious() = onPrev()
    }

    @JvmField
    internal val progressBars: MutableList<BrariRix> = ArrayList()

    @JvmField
    var current = -1

    /** Set by a tap that ends the running segment early */
    @JvmField
    var isSkipping = false

    var listener: Listener? = null
    var isReversed = false
    private var isComplete = false
    private var storyDuration = DEFAULT_DURATION

    val activeIndex: Int get() = current

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int) {
        removeAllViews()
        progressBars.clear()
        repeat(count) { index ->
            val bar = BrariRix(context, Color.WHITE, BACK_COLOR)
            bar.setDuration(storyDuration)
            bar.setCallback(StoriesProgressListener(this, index))
            progressBars.add(bar)
            addView(bar, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                if (index > 0) marginStart = SEGMENT_GAP
            })
        }
    }

    /** Milliseconds each segment takes to fill */
    fun setStoryDuration(duration: Int) {
        storyDuration = duration.toLong()
        progressBars.forEach { it.setDuration(storyDuration) }
    }

    fun setStoriesListener(listener: Listener) {
        this.listener = listener
    }

    fun setComplete(complete: Boolean) {
        isComplete = complete
    }

    fun setStoryIndex(index: Int) {
        progressBars.forEachIndexed { i, bar -> if (i < index) bar.finish() else bar.pause() }
        current = index
        isComplete = false
    }

    /** The next end of a segment steps back one instead of forward */
    fun reverse() {
        isReversed = true
    }

    /** Ends the running segment now, as if it had filled */
    fun skip() {
        val bar = progressBars.getOrNull(current) ?: return
        if (isComplete) return
        isSkipping = true
        bar.finish()
        bar.callback?.onFinish()
        isSkipping = false
    }

    fun pause() {
        progressBars.getOrNull(current)?.animation?.let {
            it.pauseTime = 0L
            it.paused = true
        }
    }

    fun resume() {
        progressBars.getOrNull(current)?.animation?.paused = false
    }

    fun reset() {
        progressBars.forEach { it.pause() }
        current = -1
        isReversed = false
        isComplete = false
    }

    companion object {
        private const val DEFAULT_DURATION = 5000L
        private const val BACK_COLOR = 0x66FFFFFF
        private const val SEGMENT_GAP = 6
    }
}

/*
 * A single progress segment drawn as a back view with a front view layered on top, where the front
 * is scaled horizontally from zero to full width by a linear animation lasting duration. The
 * callback and duration must be set before start, because start reads them when it builds the
 * animation. pause and clear cancel the running animation only after detaching its listener, so
 * cancelling never reaches onFinish.
 */
package braririx

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.bhaskar.divyamarathi.R

@SuppressLint("ViewConstructor")
internal class BrariRix @JvmOverloads constructor(
    context: Context,
    @ColorInt frontColor: Int,
    @ColorInt backColor: Int
) :
    FrameLayout(context, null) {

    /**
     * Nullable because findViewById can return null; every use goes through a safe call.
     */
    private val frontProgress: View?
    @JvmField var animation: ProgressAnimation? = null

    /**
     * Amount of time each progress bar takes to complete an animation.
     */
    private var duration: Long = 2000

    /**
     * Notified when the progress bar starts and ends.
     */
    @JvmField var callback: ProgressCallback? = null

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.pausable_progress, this)
        frontProgress = findViewById(R.id.front_progress)
        val backProgress = findViewById<View>(R.id.back_progress)

        backProgress?.setBackgroundColor(backColor)
        frontProgress?.setBackgroundColor(frontColor)
    }

    /**
     * Removes the animation's transform from the front view and leaves it visible, so it is drawn
     * at its laid-out size.
     */
    fun clear() {
        animation?.setAnimationListener(null)
        animation?.cancel()
        frontProgress?.clearAnimation()
        frontProgress?.visibility = View.VISIBLE
    }

    /**
     * Hides the front view, leaving only the back color showing; the next start makes it visible
     * again from onAnimationStart.
     */
    fun pause() {
        animation?.run {
            setAnimationListener(null)
            cancel()
        }

        frontProgress?.visibility = View.INVISIBLE
    }

    fun start() {
        // A new animation is built on every call, picking up the current duration.
        animation = ProgressAnimation().apply { duration = this@BrariRix.duration }
        animation?.interpolator = LinearInterpolator()
        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                frontProgress?.visibility = View.VISIBLE
                callback?.onStart()
            }

            override fun onAnimationEnd(animation: Animation) {
                callback?.onFinish()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // Holds the final full-width scale after the animation ends, until clear removes it.
        animation?.fillAfter = true
        frontProgress?.startAnimation(animation)
    }

    /**
     * Shows the segment full, as after its animation, without telling the callback.
     */
    fun finish() = clear()

    fun setCallback(callback: ProgressCallback) {
        this.callback = callback
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    interface ProgressCallback {
        fun onStart()
        fun onFinish()
    }

    /**
     * Scales only the x axis, from 0 to 1, pivoting on the left edge (absolute x 0), so the bar
     * grows left to right.
     */
    internal inner class ProgressAnimation : ScaleAnimation(0F, 1F, 1F, 1F, Animation.ABSOLUTE, 0F, Animation.RELATIVE_TO_SELF, 0F) {
        private var startOffset: Long = 0
        var paused = false

        /** When the pause began, as an offset from the start; zero makes the next paused frame take it */
        var pauseTime: Long
            get() = startOffset
            set(value) {
                startOffset = value
            }

        /**
         * While paused, shifts startTime forward each frame so elapsed time stays frozen: with
         * startTime 1000 and a pause seen at 1500, the offset becomes 500, and at 1600 startTime
         * is moved to 1100, so elapsed stays 500.
         */
        override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
            // The offset is captured only once, the first time a frame is seen while paused.
            if (paused && startOffset == 0L) {
                startOffset = currentTime - startTime
            }

            if (paused)
                startTime = currentTime - startOffset

            return super.getTransformation(currentTime, outTransformation, scale)
        }
    }

    companion object
}

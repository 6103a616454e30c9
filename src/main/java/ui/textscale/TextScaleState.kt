/*
 * Holds a text scale as a Float and a ValueHolder.
 */
package ui.textscale

import com.bumptech.glide.manager.g_2
import state.ValueHolder

class TextScaleState {
    var textScale = 1.0f
    var textScaleFlow: ValueHolder = g_2.d(1.0f)

    /**
     * Throws unless the held value is a Number.
     */
    fun currentTextScale(): Float = (textScaleFlow.value as Number).toFloat()
}

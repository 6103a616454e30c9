/*
 * Holds a text scale as a Float and a ValueHolder.
 */
package ui.textscale

import kotlinx.coroutines.flow.MutableStateFlow

class TextScaleState {
    var textScale = 1.0f
    var textScaleFlow: MutableStateFlow<Float> = MutableStateFlow(1.0f)

    /**
     * Throws unless the held value is a Number.
     */
    fun currentTextScale(): Float = (textScaleFlow.value as Number).toFloat()

    /** The video players' speed, the name the video screens give textScaleFlow. */
    val playerSpeed: MutableStateFlow<Float> get() = textScaleFlow

    /** The video players' volume, the name the video screens give textScale. */
    var volume: Float
        get() = textScale
        set(value) {
            textScale = value
        }
}

package app.video

import androidx.lifecycle.ViewModel
import ui.textscale.TextScaleState

/**
 * ViewModel holding the video app session properties.
 */
class VideoAppSessionViewModel(@JvmField val appSessionProps: TextScaleState) : ViewModel()

package app.video

import androidx.lifecycle.ViewModel
import ui.textscale.TextScaleState

/**
 * ViewModel holding the video app session properties.
 */
class VideoAppSessionViewModel(private val videoAppSessionProps: TextScaleState) : ViewModel()

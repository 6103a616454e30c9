/*
 * Empty ViewModel for the video feed that holds no state or behaviour.
 */
package app.video

import androidx.lifecycle.ViewModel

class VideoFeedViewModel : ViewModel()

/*
 * Pairs a feed position with a video state; toString passes the state through f_2.e.
 */
package videofeed

import androidx.media3.session.f_2

data class VideoStatePageChangeRequest(
    val position: Int,
    val videoState: Int,
) {
    override fun toString(): String = "VideoStatePageChangeRequest(position=$position, videoState=${f_2.e(videoState)})"
}

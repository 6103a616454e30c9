/*
 * Wraps any load failure in a NetworkException that carries the fragment's localized no-data
 * message and keeps the original throwable.
 */
package videofeed.player

import com.bhaskar.divyamarathi.R
import com.valbeto.features.videofeed.feed.ui.VideoFeedFragment
import app.network.result.NetworkException

class NoDataErrorMapper(private val feedFragment: VideoFeedFragment) :
    (Throwable) -> NetworkException {
    override fun invoke(throwable: Throwable): NetworkException {
        return NetworkException(
            feedFragment.getString(R.string.no_data_error_msg_video),
            throwable
        )
    }
}

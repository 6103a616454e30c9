/*
 * Maps any Throwable to a NetworkException carrying a fixed localized video no-data message
 * together with the original throwable.
 */
package videodetail

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R
import com.valbeto.features.videofeed.detail.ui.VideoDetailFragment

internal class ErrorMapper(private val fragment: VideoDetailFragment) :
    (Throwable) -> NetworkException {
    override fun invoke(throwable: Throwable): NetworkException {
        // Fragment.getString needs an attached fragment, so invoke this only while attached.
        return NetworkException(fragment.getString(R.string.no_data_error_msg_video), throwable)
    }
}

/*
 * Maps any Throwable to a NetworkException built from the fragment's no_data_error_msg_feed string
 * and the original throwable.
 */
package bookmark.ui

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R
import com.valbeto.features.bookmark.ui.BookmarkFragment

class BookmarkErrorMapper(private val fragment: BookmarkFragment) : (Throwable?) -> NetworkException {
    override fun invoke(exception: Throwable?): NetworkException {
        return NetworkException(fragment.getString(R.string.no_data_error_msg_feed), exception)
    }
}

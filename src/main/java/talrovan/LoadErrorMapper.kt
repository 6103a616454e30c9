/*
 * Wraps any load failure in a NetworkException whose message is the fragment's localized
 * failed-to-load string, keeping the original throwable as the cause argument.
 */
package talrovan

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R
import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment

fun interface LoadErrorMapper {
    fun mapError(error: Throwable): NetworkException

    class Impl(
        private val fragment: CategoryPreferenceFragment,
    ) : LoadErrorMapper {
        /**
         * Needs the fragment attached, because Fragment.getString resolves the text through its
         * context.
         */
        override fun mapError(error: Throwable) =
            NetworkException(
                fragment.getString(R.string.error_pref_failed_to_load),
                error,
            )
    }
}

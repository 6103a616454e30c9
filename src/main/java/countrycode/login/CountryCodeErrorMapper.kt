/*
 * Function object that wraps any failure in a NetworkException. The exception carries the
 * fragment's localized no-data message for country codes and keeps the original throwable as its
 * cause.
 */
package countrycode.login

import app.network.result.NetworkException
import com.bhaskar.divyamarathi.R
import com.valbeto.features.login.ui.countrycode.CountryCodeFragment

class CountryCodeErrorMapper(private val fragment: CountryCodeFragment) :
    (Throwable) -> NetworkException {

    override fun invoke(cause: Throwable): NetworkException {
        return NetworkException(
            message = fragment.getString(R.string.no_data_error_msg_for_country_codes),
            cause = cause
        )
    }
}

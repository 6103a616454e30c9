/*
 * Supplies the DiffUtil callback that the country code adapter uses to match and compare rows.
 */
package countrycode.login

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.features.login.data.sources.remote.CountryCodeData

object CountryCodeDiffCallbacks {

    val diffCallback = object : DiffUtil.ItemCallback<CountryCodeData>() {

        override fun areItemsTheSame(
            oldItem: CountryCodeData,
            newItem: CountryCodeData
        ): Boolean {
            // Identity is the country code alone, so two entries that share a code count as the
            // same row.
            return oldItem.countryCode == newItem.countryCode
        }

        override fun areContentsTheSame(
            oldItem: CountryCodeData,
            newItem: CountryCodeData
        ): Boolean {
            // Content changes rely on the equality of CountryCodeData.
            return oldItem == newItem
        }
    }
}

/*
 * Lists country codes in a footer-paged list that has a single row type, and tracks which country
 * is currently selected. Rows are inflated and bound by hand into ItemCountryCodeBinding and
 * wrapped in CountryCodeViewHolder. A click on a row comes back through handleMessage. The adapter
 * then reports the country to its callback, stores its code and name as the new selection, and
 * redraws all rows so each view holder works out again whether to show the check mark.
 */
package countrycode.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.network.result.NetworkState
import app.network.result.Result
import app.ui.binding3.ItemCountryCodeBinding
import com.bhaskar.divyamarathi.R
import com.valbeto.features.login.data.sources.remote.CountryCodeData

class CountryCodeAdapter(
    var selectedCountryCode: String,
    var selectedCountryName: String,
    private val callback: CountrySelectionCallback,
    messageSource: RalmetoMessageSource,
) :
    FooterListAdapter<CountryCodeData, NetworkState>(
        diffCallback = CountryCodeDiffCallbacks.diffCallback,
        baseRecyclerViewFooter = RetryItem(messageSource)
    ) {

    interface CountrySelectionCallback {

        fun onCountrySelected(countryCodeData: CountryCodeData)
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        // 1000 is the only value getViewType returns, so any other type is rejected.
        if (viewType != 1000) {
            throw IllegalArgumentException("No view type $viewType supported")
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_country_code, parent, false)
        // Bind each child view; the id of the first missing one is reported
        var missingId = R.id.imageview_check
        val imageviewCheck = ViewBindings.findChildViewById<ImageView>(view, R.id.imageview_check)
        if (imageviewCheck != null) {
            missingId = R.id.imageview_country
            val imageviewCountry = ViewBindings.findChildViewById<ImageView>(view, R.id.imageview_country)
            if (imageviewCountry != null) {
                missingId = R.id.textview_country_name
                val textviewCountryName =
                    ViewBindings.findChildViewById<TextView>(view, R.id.textview_country_name)
                if (textviewCountryName != null) {
                    return CountryCodeViewHolder(
                        binding = ItemCountryCodeBinding(
                            view as RelativeLayout,
                            imageviewCheck,
                            imageviewCountry,
                            textviewCountryName
                        ),
                        messageCallback = messageCallback,
                    )
                }
            }
        }
        // Reached when any child view is absent; missingId then holds the ID of the first one that
        // was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewType(position: Int): Int {
        return 1000
    }

    override fun <R> handleMessage(
        type: Int,
        dataItem: CountryCodeData,
        message: AdapterMessage<R>
    ): R {
        // Only the row-click message is handled; any other message type throws
        // NotImplementedError.
        when (message) {
            is CountryCodeViewHolder.NoOpMessageCallback -> {
                callback.onCountrySelected(dataItem)
                // The selection is stored after the callback runs, so during the callback these
                // fields still hold the previous selection.
                selectedCountryCode = dataItem.countryCode
                selectedCountryName = dataItem.countryName
                // A full refresh is needed because both the old and the new selected rows must
                // toggle their check mark, and their positions are not tracked.
                notifyDataSetChanged()
            }

            else -> throw NotImplementedError("click handling not implemented")
        }
        @Suppress("UNCHECKED_CAST")
        return Unit as R
    }

    /**
     * The list as the view model's result gives it: a success shows its countries, loading and a
     * failure show in the retry footer.
     */
    var items: Result<List<CountryCodeData>>? = null
        set(value) {
            field = value
            when (value) {
                is Result.Success -> submitList(value.data)
                is Result.SuccessAndLoading -> submitList(value.data)
                else -> Unit
            }
            updateFooterValue(
                when (value) {
                    is Result.Loading -> NetworkState.ShimmerLoadingState()
                    is Result.Error -> NetworkState.NetworkStateError(value.exception)
                    else -> NetworkState.IdleNetworkState
                }
            )
        }
}

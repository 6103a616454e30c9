/*
 * Binds a list of CityData to city rows in a RecyclerView, with a retry footer supplied by the
 * base FooterListAdapter. Each CityViewHolder gets clickHandler, which flips the tapped city's
 * selected flag, redraws that row and reports the position and the city to the handler. Every
 * position maps to the single city view type.
 */
package locationselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.locationselection.ui.CityViewHolder2
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.ui.binding7.CityItemBinding
import app.ui.citylocation.CitySelectionCitySelectedHandler
import app.ui.citylocation.CitySelectionRetryAction
import com.valbeto.features.locationselection.data.CityData

class CityAdapter(
    onSelected: CitySelectionCitySelectedHandler,
    retryAction: CitySelectionRetryAction
) : FooterListAdapter<CityData, NetworkState>(CityDiffCallbacks.diffCallback, RetryItem(retryAction)) {

    /**
     * A position of -1 is RecyclerView's NO_POSITION for a row that is no longer bound, so such
     * clicks are ignored.
     */
    private val clickHandler: (Int) -> Unit = {
        if (it != -1) {
            getItem(it).let { city ->
                city.selected = !city.selected
                // The list itself is unchanged, so this explicit notify is what redraws the
                // toggled row.
                notifyItemChanged(it)
                onSelected.invoke(it, city)
            }
        }
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        // Only VIEW_TYPE_CITY comes from getViewType; any other type throws
        // IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_CITY -> CityViewHolder2(
                CityItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), clickHandler
            )
            else -> throw IllegalArgumentException()
        }
    }

    override fun getViewType(position: Int): Int {
        return VIEW_TYPE_CITY
    }

    companion object {
        private const val VIEW_TYPE_CITY = 1
    }
}

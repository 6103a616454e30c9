/*
 * Shows preference categories in a paging list with a retry footer and builds one
 * CategoryViewHolder per row. A row's ClickMessage becomes a selection toggle: the item is changed
 * in place, the listener is told, and that row is redrawn. DIFF_CALLBACK matches rows across list
 * updates by id.
 */
package talrovan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.network.result.NetworkState
import com.bhaskar.divyamarathi.R
import com.valbeto.features.categorypreference.data.models.PrefCategory

class CategoryAdapter(
    private val callback: CategoryClickListener,
    retryLoadAction: RetryLoadAction

) : FooterListAdapter<PrefCategory, NetworkState>(DIFF_CALLBACK, RetryItem(retryLoadAction::onRetry)) {

    val viewType = 3

    /**
     * Every data row reports type 1, which onCreateVH matches as viewType - 2 (3 - 2 = 1).
     */
    override fun getViewType(position: Int): Int {
        return 1
    }

    /**
     * Any message other than ClickMessage throws NotImplementedError.
     */
    override fun <R> handleMessage(position: Int, dataItem: PrefCategory, message: AdapterMessage<R>): R {
        @Suppress("UNCHECKED_CAST")
        return when(message) {
            is CategoryViewHolder.ClickMessage -> {
                // The item is flipped before the listener call, so the listener gets the new state
                // and the rebound row picks up the new colors.
                dataItem.selected = !dataItem.selected
                callback.toggleCategory(dataItem)
                notifyItemChanged(position)
            }
            else -> throw NotImplementedError("click handling not implemented")
        } as R
    }

    override fun onCreateVH(
        parent: ViewGroup,
        type: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        // Only type 1 is built here; any other type that reaches this method throws
        // IllegalArgumentException.
        return when (type) {
            (viewType - 2) -> CategoryViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.category_pref_item_layout,
                    parent, false
                ), messageCallback)
            else -> throw IllegalArgumentException("No view type $type supported")
        }
    }

    interface CategoryClickListener {
        fun toggleCategory(category: PrefCategory)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PrefCategory>() {
            override fun areItemsTheSame(
                oldItem: PrefCategory,
                newItem: PrefCategory
            ): Boolean {
                // The same id means the same row, so a category keeps its view when the list is
                // reordered.
                return oldItem.id == newItem.id
            }
            override fun areContentsTheSame(
                oldItem: PrefCategory,
                newItem: PrefCategory
            ): Boolean {
                // Content changes are decided by PrefCategory's equals; a difference here rebinds
                // the row.
                return oldItem == newItem
            }
        }
    }

}

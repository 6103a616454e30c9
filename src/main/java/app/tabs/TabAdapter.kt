/*
 * Shows a list of TabData items as clickable text tabs in a RecyclerView. onCreateViewHolder
 * inflates each row and gives its holder a callback that maps the clicked adapter position back to
 * items and passes that TabData to onItemClick. onBindViewHolder styles each tab from its
 * isSelected flag, picking the selected or unselected background drawable and a theme-resolved
 * text color, and records the position of a selected tab as it is bound.
 */
package app.tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.bhaskar.divyamarathi.R
import com.bhaskar.divyamarathi.databinding.TabItemLayoutBinding

class TabAdapter<T>(
    private val context: Context,
    private val onItemClick: (TabData<T>) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val items = mutableListOf<TabData<T>>()
    /**
     * Only written while binding, so it holds the position of the last selected tab that was bound
     * and keeps its old value until another selected tab is bound.
     */
    @JvmField
    var selectedPosition = 0

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TabViewHolder instances.
        val tabHolder = holder as TabAdapter<*>.TabViewHolder
        val tab = items[position]
        tabHolder.titleView.text = tab.title
        if (tab.isSelected) {
            selectedPosition = position
            tabHolder.titleView.background =
                AppCompatResources.getDrawable(context, R.drawable.widget_tab_selected)
            tabHolder.titleView.setTextColor(
                AppUtils.resolveThemeColor(
                    com.razorpay.R.attr.colorPrimary,
                    context,
                ),
            )
        } else {
            tabHolder.titleView.background =
                AppCompatResources.getDrawable(context, R.drawable.widget_tab_unselected)

            tabHolder.titleView.setTextColor(
                AppUtils.resolveThemeColor(
                    R.attr.colorOnPrimaryTwo,
                    context,
                ),
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TabItemLayoutBinding.inflate(inflater, parent, false)
        return TabViewHolder(binding) { position ->
            onItemClick(items[position])
        }
    }

    inner class TabViewHolder(
        binding: TabItemLayoutBinding,
        callback: (Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        val titleView = binding.titleTextView

        init {
            itemView.setOnClickListener(
                ItemClickDispatcher(
                    this@TabAdapter,
                    this,
                    0,
                    callback,
                ),
            )
        }
    }
}

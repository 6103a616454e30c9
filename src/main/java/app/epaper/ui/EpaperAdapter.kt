/*
 * Shows a diffed list of EpaperInfo items in three layouts chosen by each item's epaperCode: a
 * city picker, a subscription nudge and a regular e-paper card. getItemViewType maps the code to a
 * view type, onCreateViewHolder inflates the matching binding and holder for that type, and
 * onBindViewHolder fills the holder according to its class. Each of the three listeners given at
 * construction is shared by every row of its kind.
 */
package app.epaper.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemChooseCityBinding
import app.databinding2.ItemEpaperBinding
import app.databinding2.ItemEpaperSubscriptionNudgeBinding
import app.di.EpaperItemViewHolder
import app.di.EpaperSubscriptionNudgeClickListener
import app.epaper.callbacks.EpaperActionListener
import app.epaper.callbacks.EpaperItemClickListener
import app.epaper.viewholders.CityChoiceHolder
import app.epaper.viewholders.EpaperItemHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.epapermain.data.model.EpaperInfo

class EpaperAdapter(
    private val clickListener: EpaperActionListener,
    private val selectCityListener: EpaperItemClickListener,
    private val epaperSubscriptionNudgeClickListener: EpaperSubscriptionNudgeClickListener,
) : ListAdapter<EpaperInfo, RecyclerView.ViewHolder>(EpaperDiffCallback.diffCallback) {

    /**
     * View-type ids only need to differ from each other; any id other than 2 or 4 gets the e-paper
     * card.
     */
    companion object {
        private const val VIEW_TYPE_CITY_CHOICE = 2
        private const val VIEW_TYPE_EPAPER = 1
        private const val VIEW_TYPE_EPAPER_SUBSCRIPTION_NUDGE = 4
    }

    override fun getItemViewType(position: Int): Int {
        getItem(position)?.let {
            // For example, epaperCode -1 gives 2 and a city picker, -3 gives 4 and a nudge, and 7
            // gives 1 and a normal card.
            return when (it.epaperCode) {
                -1 -> VIEW_TYPE_CITY_CHOICE
                -3 -> VIEW_TYPE_EPAPER_SUBSCRIPTION_NUDGE
                else -> VIEW_TYPE_EPAPER
            }
        }
        // The default view type is 0, which onCreateViewHolder also treats as an e-paper card.
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Dispatch is by holder class rather than view type, so each branch must match the holder
        // that onCreateViewHolder built for that type.
        when (holder) {
            is EpaperItemHolder -> {
                holder.binding.apply {
                    epaperInfo = item
                    listener = clickListener
                    executePendingBindings()
                }
            }
            is CityChoiceHolder -> {
                // The city picker row binds no item data, only the selection listener.
                holder.binding.apply {
                    listener = selectCityListener
                    executePendingBindings()
                }
            }
            is EpaperItemViewHolder -> {
                holder.binding.apply {
                    // nudgeInfo may be null; the header and CTA text then become null and the
                    // message falls back to blank text.
                    nudgeInfo = item.nudgeInfo
                    this.epaperSubscriptionNudgeClickListener = this@EpaperAdapter.epaperSubscriptionNudgeClickListener
                    this.fullView.setBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_secondary_8,
                        ),
                    )

                    this.headingView.text = item.nudgeInfo?.header
                    // The subhead is parsed as HTML in legacy mode, so its markup renders as
                    // styled text.
                    this.messageView.text = HtmlCompat.fromHtml(
                        "${item.nudgeInfo?.subHead ?: ""}",
                        HtmlCompat.FROM_HTML_MODE_LEGACY,
                    )

                    this.actionButton.text = item.nudgeInfo?.ctaText
                    executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CITY_CHOICE -> {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val binding = ItemChooseCityBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                CityChoiceHolder(binding)
            }
            VIEW_TYPE_EPAPER_SUBSCRIPTION_NUDGE -> {
                val binding = ItemEpaperSubscriptionNudgeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                EpaperItemViewHolder(binding)
            }
            else -> {
                val binding = ItemEpaperBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                EpaperItemHolder(binding)
            }
        }
    }
}

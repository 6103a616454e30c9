/*
 * Renders the notification settings list of section headers and toggleable category rows, with a
 * NetworkState footer whose retry resets the screen state. Row clicks pass the adapter position to
 * one shared CategoryClickHandler. The handler looks up the item and forwards its category to the
 * toggle action. NotificationCategoryDiff decides which rows changed.
 */
package app.notificationsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import app.databinding.NotificationCategoryBinding
import app.databinding.TitleTextBinding
import app.network.result.NetworkState
import app.network.result.Result
import app.notifications.NotificationListItem
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem

/**
 * RetryItem wraps the reset action, so a footer retry sets the view model's autostart trigger.
 */
internal class NotificationCategoryAdapter(
  resetStateAction: ResetStateAction,
  onCategoryClick: CategoryToggleAction,
) :
  FooterListAdapter<NotificationListItem, NetworkState>(
    NotificationCategoryDiff.itemDiffCallback,
    RetryItem(resetStateAction),
  ) {
  /**
   * All item rows share one handler instance. It reads the item at click time, so a click always
   * acts on the current list contents rather than on what was bound earlier.
   */
  private val clickHandler = CategoryClickHandler(this, onCategoryClick)

  public override fun getItem(position: Int): NotificationListItem = super.getItem(position)

  /**
   * The list as the view model's result gives it: a success shows its rows, loading and a failure
   * show in the retry footer.
   */
  var list: Result<List<NotificationListItem>>? = null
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
        },
      )
    }

  /**
   * View type 1 is a header and 2 is any other item; onCreateVH must use the same numbers.
   */
  override fun getViewType(position: Int): Int {
    return when (getItem(position)) {
      is NotificationListItem.Header -> 1
      else -> 2
    }
  }

  override fun onCreateVH(
    parent: ViewGroup,
    viewType: Int,
    messageCallback: MessageCallback,
  ): MessageViewHolder<*> {
    // Any other view type throws. A new item kind needs both a type number in getViewType and a
    // branch here.
    return when (viewType) {
      1 -> HeaderViewHolder(
        TitleTextBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false,
        ),
      )

      2 -> ItemViewHolder(
        NotificationCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        clickHandler,
      )

      else -> throw IllegalArgumentException()
    }
  }

  class ItemViewHolder(
    internal val binding: NotificationCategoryBinding,
    internal val onItemClickListener: (Int) -> Unit,
  ) : MessageViewHolder<NotificationListItem.CategoryItem>(binding.root) {
    companion object {
      private const val defaultIndex = 0
    }

    /**
     * The click listener is replaced on every bind. It passes bindingAdapterPosition at click
     * time, which can be NO_POSITION while the row is being removed; the handler filters that
     * value out.
     */
    override fun bind(data: NotificationListItem.CategoryItem) {
      binding.setCategory(data.categoryInfo)
      binding.executePendingBindings()
      itemView.setOnClickListener {
        onItemClickListener(bindingAdapterPosition)
      }
    }
  }

  class HeaderViewHolder(private val binding: TitleTextBinding) :
    MessageViewHolder<NotificationListItem.Header>(binding.root) {
    /**
     * A null or empty title hides the whole header; the old title stays bound but is not visible.
     */
    override fun bind(data: NotificationListItem.Header) {
      val title = data.title
      val hasTitle = !title.isNullOrEmpty()
      if (hasTitle) {
        binding.title = title
      }
      binding.root.isGone = !hasTitle
    }
  }

  companion object
}

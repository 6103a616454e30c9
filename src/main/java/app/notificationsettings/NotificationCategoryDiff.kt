/*
 * Diff rules for the notification list. Category items count as the same item when their category
 * id matches, even if their name or toggle changed. Contents are then compared with equals, so a
 * toggle change rebinds the row.
 */
package app.notificationsettings

import androidx.recyclerview.widget.DiffUtil
import app.notifications.NotificationListItem

internal object NotificationCategoryDiff {
  val itemDiffCallback: DiffUtil.ItemCallback<NotificationListItem> =
    object : DiffUtil.ItemCallback<NotificationListItem>() {
      override fun areItemsTheSame(
        oldItem: NotificationListItem,
        newItem: NotificationListItem,
      ): Boolean {
        // Category items are matched by their category id
        return if (oldItem is NotificationListItem.CategoryItem &&
          newItem is NotificationListItem.CategoryItem
        ) {
          oldItem.categoryInfo.id == newItem.categoryInfo.id
        } else {
          // Other items fall back to comparing hash codes
          oldItem.hashCode() == newItem.hashCode()
        }
      }

      override fun areContentsTheSame(
        oldItem: NotificationListItem,
        newItem: NotificationListItem,
      ): Boolean {
        // For a toggled category the ids match but equals fails, so DiffUtil updates that row in
        // place instead of removing and re-adding it.
        return oldItem == newItem
      }
    }
}

/*
 * Turns a row position into a category toggle. It ignores NO_POSITION and any item that isn't a
 * category, such as a header.
 */
package app.notificationsettings

import androidx.recyclerview.widget.RecyclerView
import app.notifications.NotificationListItem

internal class CategoryClickHandler(
  private val adapter: NotificationCategoryAdapter,
  private val onCategoryClick: CategoryToggleAction,
) : (Int) -> Unit {
  override operator fun invoke(index: Int) {
    if (index != RecyclerView.NO_POSITION) {
      val notificationItem = adapter.getItem(index)
      if (notificationItem is NotificationListItem.CategoryItem) {
        onCategoryClick.invoke(notificationItem.categoryInfo)
      }
    }
  }
}

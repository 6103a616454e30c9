/*
 * Models list rows as either a CategoryItem wrapping one NotificationCategory or a titled Header.
 * A when over this sealed type must cover both.
 */
package app.notifications

import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory

sealed class NotificationListItem {
  data class CategoryItem(
    val categoryInfo: NotificationCategory,
  ) : NotificationListItem()

  data class Header(
    val title: String,
  ) : NotificationListItem()
}

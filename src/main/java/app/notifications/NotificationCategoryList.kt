/*
 * Pairs a heading that may be null with its categories. The list itself is never null but may be
 * empty.
 */
package app.notifications

import com.valbeto.libraries.notificationsettingsdatabase.entity.NotificationCategory

data class NotificationCategoryList(
  val pageHead: String?,
  val categoryList: List<NotificationCategory>,
)

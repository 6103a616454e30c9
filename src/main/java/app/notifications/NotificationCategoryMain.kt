/*
 * Wraps a list of NotificationCategoryList groups, each carrying its own optional heading.
 */
package app.notifications

data class NotificationCategoryMain(
  val categories: List<NotificationCategoryList>,
)

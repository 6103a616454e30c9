/*
 * Holds a brand name with a title, message and image URL. The data class equality compares all
 * four.
 */
package app.notifications

data class NotificationAutoStartInfo(
  val brand: String,
  val title: String,
  val message: String,
  val imageUrl: String,
)

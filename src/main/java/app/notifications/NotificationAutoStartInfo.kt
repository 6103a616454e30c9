/*
 * Holds a brand name with a title, message and image URL. The data class equality compares all
 * four.
 */
package app.notifications

data class NotificationAutoStartInfo(
  val brandName: String,
  val title: String,
  val msg: String,
  val imgUrl: String,
)

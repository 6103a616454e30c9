/*
 * Describes a video prompt: view type, header, optional subheading and actions.
 */
package app.subscription

data class VideoPromptData(
  val viewType: String,
  val header: String,
  val subHead: String?,
  val cta: List<VideoCtaData>,
)

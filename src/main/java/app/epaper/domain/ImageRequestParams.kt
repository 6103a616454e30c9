/*
 * Input to ImageDownloadUseCase: the image URL and the Size2 that is passed to the download job.
 */
package app.epaper.domain

import app.imageloader.Size as Size2

data class ImageRequestParams(
  val imgUrl: String,
  val size: Size2
)

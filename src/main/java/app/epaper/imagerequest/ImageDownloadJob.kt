/*
 * Holds one path and its Size2 options until execute runs the image loader's file fetch.
 */
package app.epaper.imagerequest

import app.imageloader.Size as Size2

class ImageDownloadJob(
    private val repository: EpaperImageRepository,
    private val path: String,
    private val options: Size2,
) {
    suspend fun execute() = repository.imageLoader.fetchFile(path, options)
}

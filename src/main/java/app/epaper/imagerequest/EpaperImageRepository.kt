package app.epaper.imagerequest

import app.epaper.filepath.EpaperImageFilePathProvider
import app.imageloader.ImageLoader
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Downloads epaper image files and looks up already downloaded ones.
 */
class EpaperImageRepository(
    val imageLoader: ImageLoader,
    val epaperImageRequestHandler: ImageRequestHandler,
    val filePathProvider: EpaperImageFilePathProvider,
    val dispatcher: CoroutineDispatcher,
)

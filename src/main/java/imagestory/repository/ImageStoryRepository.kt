/*
 * Groups the image story DAOs and the remote data source that the image story resources share.
 */
package imagestory.repository

import app.widget.data.ImageStoryCityDaos
import image.story.remote.ImageStoryDataSource

class ImageStoryRepository(
    val imageStoryLocalDataSource: ImageStoryCityDaos,
    val imageStoryRemoteDataSource: ImageStoryDataSource
)

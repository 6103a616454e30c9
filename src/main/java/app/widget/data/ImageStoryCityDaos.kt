/*
 * Bundles the image-story widget DAO and the city-data DAO so both can be passed as one value.
 */
package app.widget.data

import app.city.CityDataDao
import app.imagestory.db.ImageStoryWidgetDao

class ImageStoryCityDaos(
    val imageStoryWidgetDao: ImageStoryWidgetDao,
    val cityDataDao: CityDataDao
)

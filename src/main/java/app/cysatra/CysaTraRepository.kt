/*
 * Holds the remote and local category-preference sources, which the resource classes read
 * directly.
 */
package app.cysatra

import app.cysatra.room.CategoryPreferenceRepository
import category.preference.remote.CysaTraDataSource

class CysaTraRepository(
        val cysaTraRemoteDataSource: CysaTraDataSource,
        val cysaTraLocalDataSource: CategoryPreferenceRepository
)

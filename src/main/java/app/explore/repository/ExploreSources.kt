package app.explore.repository

import app.explore.local.ExploreLocalDataSource
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity
import explore.api.ExploreRepository

class ExploreSources(
    val exploreLocalDataSource: ExploreLocalDataSource,
    val exploreRemoteDataSource: ExploreRepository,
    val ePaperExploreDataEntity: ExploreDataEntity,
)

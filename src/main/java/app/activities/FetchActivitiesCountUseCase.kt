/*
 * Streams the stored activity counts (bookmark flags and click times) of the given story ids from
 * the activities-count DAO.
 */
package app.activities

import app.activities2.ActivitiesCountDataSources
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchActivitiesCountUseCase(
    private val activitiesCountRepository: ActivitiesCountDataSources,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<List<Long>, List<ActivitiesCountsEntity>>(dispatcher) {
    override fun execute(param: List<Long>): Flow<Result<List<ActivitiesCountsEntity>>> =
        activitiesCountRepository.dataSource.activitiesCountsDao.getActivitiesCountsByStoryIds(param)
            .map { Result.Success(it) }
}

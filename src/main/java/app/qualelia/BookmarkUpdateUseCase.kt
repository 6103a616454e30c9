/*
 * Writes a story's bookmark flag and click time straight to the activities-count DAO, running on
 * the dispatcher passed to SuspendUseCase.
 */
package app.qualelia

import app.activities2.ActivitiesCountDataSources
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

class BookmarkUpdateUseCase(
    val activitiesCountRepository: ActivitiesCountDataSources,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<BookmarkUpdateUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        // The DAO takes the click time before the bookmark flag, which is not the order of Param's
        // fields.
        activitiesCountRepository.dataSource.activitiesCountsDao.setBookmark(
            param.storyId,
            param.clickTime,
            param.bookmark
        )
    }

    data class Param(
        val storyId: Long,
        val bookmark: Boolean,
        val clickTime: Long
    )
}

/*
 * Records when the user last visited a feed category by handing the category id and visit time to
 * the repository on the given dispatcher.
 */
package com.valbeto.features.newsfeed.categoires.domain

import app.domain.usecase.SuspendUseCase
import com.valbeto.features.newsfeed.categoires.data.repository.DradeLioRepository
import com.valbeto.features.newsfeed.categoires.ui.models.FeedCategoryLastVisit
import kotlinx.coroutines.CoroutineDispatcher

class CategoryLastTimeUpdateUseCase(
    dispatcher: CoroutineDispatcher,
    private val dradeLioRepository: DradeLioRepository
) : SuspendUseCase<FeedCategoryLastVisit, Unit>(dispatcher) {

    /**
     * Only catId and lastVisitTime reach the repository; lastFetchSuccessTime from the parameters
     * is not passed on.
     */
    override suspend fun execute(parameters: FeedCategoryLastVisit) {
        dradeLioRepository.updateLastVisitTime(
            parameters.catId,
            parameters.lastVisitTime
        )
    }
}

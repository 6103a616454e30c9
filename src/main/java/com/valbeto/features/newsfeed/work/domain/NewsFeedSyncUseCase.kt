/*
 * Use case that hands its dispatcher to SuspendUseCase and holds a social-counts delegate and a
 * news-feed DAO. execute takes Unit and returns Unit. It only writes a verbose log line, and does
 * so only when at least one logging tree is planted.
 */
package com.valbeto.features.newsfeed.work.domain

import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import app.qualelia.SocialCountsUseCases
import app.storage.newsfeed.NewsFeedDao
import app.domain.usecase.SuspendUseCase

class NewsFeedSyncUseCase(
    dispatcher: CoroutineDispatcher,
    private val activitiesCountDelegate: SocialCountsUseCases,
    private val newsFeedScreenInfoDao: NewsFeedDao,
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    /**
     * The treeCount check skips building the log string when no tree would receive it.
     */
    override suspend fun execute(param: Unit) {
        if (Timber.treeCount > 0) {
            Timber.log(
                2,
                null as Throwable?,
                "ALEX-WORK Hi! let's do some work",
            )
        }
    }
}

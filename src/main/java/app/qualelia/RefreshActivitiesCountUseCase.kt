/*
 * Fetches activity counts for a list of story ids, only for logged-in users, and turns the network
 * Result into a plain list or an exception.
 */
package app.qualelia

import app.activities2.ActivitiesCountDataSources
import app.activities2.ActivitiesCountRepository
import app.login3.LoginRepository
import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import kotlinx.coroutines.CoroutineDispatcher
import network.datasources.asSuspended
import app.network.result.NetworkStatusException
import app.network.result.Result
import app.domain.usecase.SuspendUseCase

class RefreshActivitiesCountUseCase(
    val activitiesCountRepository: ActivitiesCountDataSources,
    val loginChecker: LoginRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<List<Long>, List<ActivitiesCountsEntity>>(dispatcher) {

    override suspend fun execute(storyIds: List<Long>): List<ActivitiesCountsEntity> {
        // The login check runs first, so a logged-out caller gets the exception even when the id
        // list is empty.
        if (loginChecker.isLoggedIn().not()) {
            throw NetworkStatusException("User is not Logged-in", 0)
        }
        if (storyIds.isEmpty()) {
            return emptyList()
        }
        val result = ActivitiesCountRepository(
            activitiesCountRepository,
            storyIds
        ).asSuspended()
        // Only Success yields data. An Error is rethrown wrapped in a plain Exception, and either
        // loading state is treated as impossible and throws.
        return when (result) {
            is Result.Error -> throw Exception(result.exception)
            Result.Loading -> throw IllegalStateException("State should not be Loading")
            is Result.Success -> result.data as List<ActivitiesCountsEntity>
            is Result.SuccessAndLoading -> throw IllegalStateException("State should not be SuccessAndLoading")
        }
    }

}

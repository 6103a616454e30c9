/*
 * Reports whether local cities have been selected. It takes no input and returns the repository's
 * answer unchanged, passing the dispatcher on to the SuspendUseCase base.
 */
package com.valbeto.features.newsfeed.feed.domain

import app.domain.usecase.SuspendUseCase
import com.valbeto.features.newsfeed.feed.repository.LocalCitySelectionRepository
import kotlinx.coroutines.CoroutineDispatcher

class LocalCitySelectionUseCase(
    private val localCitySelectionRepository: LocalCitySelectionRepository,
    dispatcher : CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(parameter: Unit): Boolean {
        return localCitySelectionRepository.isLocalCitiesSelected()
    }
}

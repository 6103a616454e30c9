/*
 * Marks a banner closed by passing its string id to the repository, on the dispatcher handed to
 * SuspendUseCase.
 */
package com.valbeto.features.newsfeed.banner.domain

import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

class CloseBannerUseCase(
    private val bannerRepository: BannerRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
        bannerRepository.setBannerClosed(parameters)
    }
}

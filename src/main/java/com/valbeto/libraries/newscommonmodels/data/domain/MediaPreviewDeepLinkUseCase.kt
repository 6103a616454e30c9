/*
 * Returns the Openable already held in the given PreviewDeepLinkData unchanged; the dispatcher
 * only goes to SuspendUseCase.
 */
package com.valbeto.libraries.newscommonmodels.data.domain

import app.deeplink6.Openable
import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class MediaPreviewDeepLinkUseCase(
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<PreviewDeepLinkData, Openable>(coroutineDispatcher) {
    override suspend fun execute(data: PreviewDeepLinkData): Openable {
        return data.openable
    }
}

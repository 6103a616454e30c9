/*
 * Supplies AddHeaderToListUseCase as the mediator for the shared ResultMediatorUseCase base. That
 * base turns NewsDetailInfo into NewsDetailUiData on the given dispatcher, with no logic added
 * here.
 */
package com.valbeto.features.newsfeed.detail.domain

import app.domain.usecase.ResultMediatorUseCase
import com.valbeto.features.newsfeed.detail.ui.NewsDetailUiData
import kotlinx.coroutines.CoroutineDispatcher

class NewsDetailResultMediatorUseCase(
    addHeaderToListUseCase: AddHeaderToListUseCase,
    dispatcher: CoroutineDispatcher,
) : ResultMediatorUseCase<NewsDetailInfo, NewsDetailUiData>(
        useCase = addHeaderToListUseCase,
        coroutineDispatcher = dispatcher,
    )

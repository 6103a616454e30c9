/*
 * Converts the shared flow of notification categories into UI list items for each collector. Every
 * emission passes through MappedNotificationCollector, which converts Success and
 * SuccessAndLoading data with the use case's mapToUiCategories and keeps the result state. Error
 * and Loading pass through unchanged. Because upstream is a SharedFlow, collecting this flow never
 * completes on its own.
 */
package app.notificationsettings.domain

import app.network.result.Result
import app.notifications.NotificationCategoryMain
import app.notifications.NotificationListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class MappedNotificationFlow(
    private val upstream: SharedFlow<Result<NotificationCategoryMain>>,
    private val usecase: GetNotificationCategoriesUseCase
) : Flow<Result<List<NotificationListItem>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<NotificationListItem>>>) {
        upstream.collect(MappedNotificationCollector(collector, usecase))
    }

    internal class MappedNotificationCollector(
        private val downstream: FlowCollector<Result<List<NotificationListItem>>>,
        private val usecase: GetNotificationCategoriesUseCase
    ) : FlowCollector<Result<NotificationCategoryMain>> {
        override suspend fun emit(value: Result<NotificationCategoryMain>) {
            // if error let it carry on
            val resultType: Result<List<NotificationListItem>> = when(value) {
                is Result.Error, is Result.Loading -> value
                is Result.Success -> {
                    // The mapping runs again on every emission, including repeated values replayed
                    // by the shared upstream.
                    val newData = usecase.mapToUiCategories(value.data)
                    Result.Success(newData)
                }
                is Result.SuccessAndLoading -> {
                    val newData = usecase.mapToUiCategories(value.data)
                    Result.SuccessAndLoading(newData)
                }
            }

            downstream.emit(resultType)
        }
    }
}

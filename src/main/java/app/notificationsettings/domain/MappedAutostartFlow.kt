/*
 * Turns a flow of auto-start entity lists into a flow of a single NotificationAutoStartInfo, and
 * never lets an error reach the collector. Each collect wraps the downstream collector in a new
 * MappedAutostartCollector. That collector maps every upstream result and emits it straight
 * through, so the flow stays cold and runs once per collector.
 */
package app.notificationsettings.domain

import app.network.result.Result
import app.notifications.NotificationAutoStartInfo
import com.valbeto.libraries.appcoredatabase.notificationsettings.NotificationAutoStartEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAutostartFlow(
    private val upstream: Flow<Result<List<NotificationAutoStartEntity>>>,
    private val usecase: GetNotificationAutostartUsecase
) : Flow<Result<NotificationAutoStartInfo>> {
    override suspend fun collect(collector: FlowCollector<Result<NotificationAutoStartInfo>>) {
        upstream.collect(MappedAutostartCollector(collector, usecase))
    }

    internal class MappedAutostartCollector(
        private val downstream: FlowCollector<Result<NotificationAutoStartInfo>>,
        private val usecase: GetNotificationAutostartUsecase
    ) : FlowCollector<Result<List<NotificationAutoStartEntity>>> {
        override suspend fun emit(value: Result<List<NotificationAutoStartEntity>>) {
            val resultType: Result<NotificationAutoStartInfo> = value
                .mapOrError { data ->
                    val entity = data[0]
                    NotificationAutoStartInfo(
                        brand = entity.brandName,
                        title = entity.title,
                        message = entity.msg,
                        imageUrl = entity.imgUrl
                    )
                }
                .run { // overwrite the data if Error type
                    // An error is replaced with a successful result built from the use case's
                    // defaultInfo, so the consumer always has a brand, title, message and image
                    // URL.
                    if (this is Result.Error) {
                        val defaultData = usecase.defaultInfo.run {
                            NotificationAutoStartInfo(
                                brand = brand,
                                title = title,
                                message = message,
                                imageUrl = imageUrl
                            )
                        }
                        // When the incoming value was SuccessAndLoading, the replacement keeps
                        // that state, so a refresh that is still running stays visible to the
                        // consumer.
                        if (value is Result.SuccessAndLoading) {
                            Result.SuccessAndLoading(defaultData)
                        } else {
                            Result.Success(defaultData)
                        }
                    } else {
                        this
                    }
                }

            downstream.emit(resultType)
        }
    }
}

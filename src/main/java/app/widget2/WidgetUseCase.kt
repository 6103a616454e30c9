/*
 * Streams widget content for the app's configured namespace. The widget DAO's rows for that
 * namespace are wrapped as a producer flow, and each list is mapped through WidgetExecuteCoroutine
 * into a Result. The dispatcher is handed to FlowUseCase.
 */
package app.widget2

import app.widget.WidgetMapper
import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import common.asProducerFlow
import common.mapProducerFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class WidgetUseCase(
    val widgetRepository: WidgetMapper,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, ContentType>(dispatcher) {

    override fun execute(parameters: Long): Flow<Result<ContentType>> {
        val widgetLocalDataSource = widgetRepository.widgetLocalDataSource
        val widgetListFlow = asProducerFlow(
            producerFlow = widgetLocalDataSource.widgetDao.getAll(
                widgetLocalDataSource.appConfig.getNamespace()
            )
        )

        // The mapping lambda builds a new WidgetExecuteCoroutine for every list it receives and
        // passes this use case, whose widgetRepository does the parsing.
        return mapProducerFlow(
            { widgetList: List<WidgetInfoEntity> ->
                WidgetExecuteCoroutine(this, widgetList).invoke()
            },
            producerFlow = widgetListFlow
        )
    }
}

/*
 * Streams widget content for the app's configured namespace. The widget DAO's rows for that
 * namespace are wrapped as a producer flow, and each list is mapped through WidgetExecuteCoroutine
 * into a Result. The dispatcher is handed to FlowUseCase.
 */
package app.widget2

import app.widget.WidgetMapper
import app.domain.usecase.FlowUseCase
import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import app.network.result.Result
import contenttype.ContentType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class WidgetUseCase(
    val widgetRepository: WidgetMapper,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, ContentType>(dispatcher) {

    override fun execute(parameters: Long): Flow<Result<ContentType>> {
        val widgetLocalDataSource = widgetRepository.widgetLocalDataSource
        val widgetListFlow = widgetLocalDataSource.widgetInfoDao.getWidgetsForAppVersion(
                widgetLocalDataSource.appInfo.versionCode().toLong()
            )

        // The mapping lambda builds a new WidgetExecuteCoroutine for every list it receives and
        // passes this use case, whose widgetRepository does the parsing.
        return widgetListFlow.map { widgetList: List<WidgetInfoEntity> ->
                WidgetExecuteCoroutine(this, widgetList).invoke()
            }
    }
}

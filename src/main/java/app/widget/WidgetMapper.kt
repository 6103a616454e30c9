/*
 * Turns a stored widget entity's JSON element into tabular chart info through a custom serializer
 * and a lenient parser that skips unknown keys. On failure it logs locally, reports to the
 * exception logger, then rethrows.
 */
package app.widget

import android.util.Log
import timber.log.Timber
import app.core.logging.ExceptionLogger
import app.widget3.TabularChartSerializer
import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import contenttype.ContentType

class WidgetMapper(
    val widgetLocalDataSource: WidgetLocalDataSource,
    dispatcher: CoroutineDispatcher
) {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    fun parseWidget(entity: WidgetInfoEntity): ContentType {
        return try {
            json.decodeFromString(TabularChartSerializer, entity.data)
        } catch (exception: Exception) {
            // 6 is the error priority
            if (Timber.treeCount > 0) {
                Timber.log(Log.ERROR, null as Throwable?, "failed to parse widgetEntity $exception")
            }
            ExceptionLogger.logNormal(
                module = "top_widget_exception",
                errorMessage = "failed to parse widgetEntity ${exception.message}",
                throwable = exception
            )
            // Rethrows the original exception, so callers must handle parse failures themselves.
            throw exception
        }
    }
}

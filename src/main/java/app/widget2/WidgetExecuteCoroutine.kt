/*
 * Turns the widget rows read from the database into content to display, using only the first row.
 * Both paths report Success. An empty list, or a first row that parses to null, yields the
 * dummy default.
 */
package app.widget2

import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import app.network.result.Result
import contenttype.ContentType

class WidgetExecuteCoroutine(
    val widgetUseCase: WidgetUseCase,
    val toList: List<WidgetInfoEntity>,
) {
    suspend operator fun invoke(): Result<ContentType> {
        // Any rows after the first are ignored.
        val widgetPair = toList.firstOrNull()
        return if (widgetPair == null) {
            // no widget info found in db
            Result.Success(ContentType.dummy)
        } else {
            // widget info found in db
            // parse to return the widget data to display
            val widgetInfo =
                widgetUseCase.widgetRepository.parseWidget(
                    entity = widgetPair,
                )
            Result.Success(
                widgetInfo ?: ContentType.dummy,
            )
        }
    }
}

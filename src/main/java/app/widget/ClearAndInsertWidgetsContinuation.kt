/*
 * Runs the DAO's clear-and-insert of widget rows on the data source's own dispatcher, suspending
 * until it finishes.
 */
package app.widget

import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import kotlinx.coroutines.withContext

internal suspend fun WidgetLocalDataSource.clearAndInsertWidgets(widgets: List<WidgetInfoEntity>) {
    withContext(dispatcher) {
        widgetInfoDao.clearAndInsertWidgets(widgets)
    }
}

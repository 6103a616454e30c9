/*
 * Exposes the widget DAO and dispatcher publicly so extension functions such as
 * clearAndInsertWidgets can reach them.
 */
package app.widget

import app.core.appinfo.IApp
import app.widget.db.WidgetInfoDao
import kotlinx.coroutines.CoroutineDispatcher

internal class WidgetLocalDataSource(
    val widgetInfoDao: WidgetInfoDao,
    private val appInfo: IApp<String, Int, Boolean, Float>,
    val dispatcher: CoroutineDispatcher
)

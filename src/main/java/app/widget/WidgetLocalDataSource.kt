/*
 * Exposes the widget DAO and dispatcher publicly so extension functions such as
 * clearAndInsertWidgets can reach them.
 */
package app.widget

import appinfo.IApp
import app.widget.db.WidgetInfoDao
import kotlinx.coroutines.CoroutineDispatcher

class WidgetLocalDataSource(
    val widgetInfoDao: WidgetInfoDao,
    val appInfo: IApp<String, Int, Boolean, Float>,
    val dispatcher: CoroutineDispatcher
)

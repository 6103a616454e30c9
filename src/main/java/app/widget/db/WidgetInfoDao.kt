/*
 * Room data access for the widget_info table: one transaction replaces the rows, and a flow
 * streams the widgets allowed for a given app version.
 */
package app.widget.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.widget.WidgetInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WidgetInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWidgets(widgets: List<WidgetInfoEntity>)

    /**
     * Running as one transaction makes the delete and insert atomic, so a failed insert rolls back
     * the delete.
     */
    @Transaction
    suspend fun clearAndInsertWidgets(widgets: List<WidgetInfoEntity>, clearFirst:Boolean = true) {
        if (clearFirst) deleteAll()
        insertWidgets(widgets)
    }

    /**
     * A row is included when its minAppVersion equals or is below the given version, so version
     * 500 returns rows at 500 and lower, ordered by autoId.
     */
    @Query("SELECT * FROM widget_info WHERE minAppVersion <= :currentAppVersion ORDER BY autoId")
    fun getWidgetsForAppVersion(currentAppVersion: Long): Flow<List<WidgetInfoEntity>>

    @Query("DELETE FROM widget_info")
    suspend fun deleteAll()
}

/*
 * Room access to series widget rows: a type-filtered observer for one widget, and a transactional
 * swap that replaces all of that widget's rows at once.
 */
package app.dao2

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.series.EvtaNexEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EvtaNexDao {

    /**
     * Room re-emits whenever the table changes; an empty supportedTypes list matches no rows.
     */
    @Query("SELECT * FROM series_widget_entity where widgetId=:widgetId AND type IN (:supportedTypes) ")
    fun observeSeriesWidgets(widgetId:String,supportedTypes:List<String>): Flow<List<EvtaNexEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntities(entities: List<EvtaNexEntity>)

    @Query("DELETE from series_widget_entity where widgetId= :widgetId")
    suspend fun deleteByWidget(widgetId: String)

    @Transaction
    suspend fun clearAndInsertEntities(widgetId: String, entities: List<EvtaNexEntity>){
        // Deleting first drops rows missing from the new list, which REPLACE alone would keep.
        deleteByWidget(widgetId)
        insertEntities(entities)
    }
}

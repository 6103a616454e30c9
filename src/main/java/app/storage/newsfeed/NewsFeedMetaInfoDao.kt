/*
 * Room DAO for feed meta-info rows; with REPLACE, a row that clashes on a unique key is deleted
 * and replaced by the new one.
 */
package app.storage.newsfeed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.valbeto.libraries.appcoredatabase.newsfeed.NewsFeedMetaInfoEntity

@Dao
abstract class NewsFeedMetaInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(newsFeedMetaInfo: NewsFeedMetaInfoEntity)

}

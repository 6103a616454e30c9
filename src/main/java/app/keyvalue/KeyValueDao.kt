/*
 * Room data access for string key-value rows: insert replaces a conflicting row, getByKey returns
 * the first match or null, and observeByKey emits again whenever the table changes.
 */
package app.keyvalue

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.flow.Flow

@Dao
interface KeyValueDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(keyValuePair: StringKeyValuePair)

    @Query("SELECT * FROM StringKeyValuePair WHERE `key` = :key LIMIT 1")
    suspend fun getByKey(key: String): StringKeyValuePair?

    @Query("SELECT * FROM StringKeyValuePair WHERE `key` = :key")
    fun observeByKey(key: String): Flow<StringKeyValuePair?>
}

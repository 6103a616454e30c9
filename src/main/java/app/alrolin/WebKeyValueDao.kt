/*
 * Room DAO that reads, upserts and deletes raw string values by key in the webkeyvaluepair table.
 */
package app.alrolin

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valbeto.library.web.data.datasource.local.database.model.WebKeyValuePair

/**
 * DAO for a key-value storage table that retains raw string values.
 * This is used for storing web-related data in the local database.
 */
@Dao
interface WebKeyValueDao {

    /**
     * Returns null when no row has the key. The backquotes quote the column name key as an
     * identifier.
     */
    @Query("SELECT value FROM webkeyvaluepair WHERE `key` = :key LIMIT 1")
    suspend fun getValueByKey(key: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPair(pair: WebKeyValuePair)

    /**
     * Removes every row with this key. A missing key deletes nothing and does not fail.
     */
    @Query("DELETE FROM webkeyvaluepair WHERE `key` = :key")
    suspend fun deleteByKey(key: String)
}

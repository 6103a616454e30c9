/*
 * The saved-stories counter and its "seen" flag, kept as key-value pairs ("bookmark_count",
 * "bookmark_hasRead", "bookmark_count_offset") in the app's key-value table.
 */
package app.bookmark.repository

import app.keyvalue.KeyValueDao
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.flow.Flow

class BookmarkCountRepository(val localDataSource: LocalDataSource) {

    class LocalDataSource(val stringKeyValueDao: StringKeyValueStore)

    class StringKeyValueStore(private val keyValueDao: KeyValueDao) {
        suspend fun getString(key: String): StringKeyValuePair? = keyValueDao.getByKey(key)

        suspend fun putString(pair: StringKeyValuePair) = keyValueDao.insert(pair)

        fun observeString(key: String): Flow<StringKeyValuePair?> = keyValueDao.observeByKey(key)
    }
}

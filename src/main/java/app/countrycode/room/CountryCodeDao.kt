/*
 * Room DAO for the country_code table. It offers a Flow of all rows, a lookup of one row by
 * country code, and a replace-all in one transaction, so observers never see the table empty
 * between the delete and the insert.
 */
package app.countrycode.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CountryCodeDao {

    @Query("SELECT * FROM country_code")
    fun getAllCountryCodes(): Flow<List<CountryCodeEntity>>

    @Transaction
    @JvmSuppressWildcards
    suspend fun clearAndInsertCountryCodes(countryCodes: List<CountryCodeEntity>) {
        // Deleting first drops codes missing from the new list. REPLACE can then only clash on
        // duplicates within the list itself.
        deleteAll()
        insertCountryCodes(countryCodes)
    }

    @Query("SELECT * FROM country_code where countryCode =:countryCode")
    fun getCountryCode(countryCode: String): CountryCodeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCountryCodes(countryCodes: List<CountryCodeEntity>)

    @Query("DELETE FROM country_code")
    suspend fun deleteAll()

}

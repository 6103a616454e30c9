/*
 * Room DAO for the dismissedBanners table, which holds dismissed banner ids. getDismissedBanner
 * emits null while the id is absent.
 */
package app.banner.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.banner.DismissedBannerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BannerStatusDao {

    @Transaction
    suspend fun clearAndInsertBannerStatus(bannerId: String, clear: Boolean = true) {
        if (clear) {
            deleteAllDismissedBanners()
        }
        insertDismissedBanner(DismissedBannerEntity(bannerId))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDismissedBanner(entity: DismissedBannerEntity)

    @Query("SELECT * FROM dismissedBanners WHERE id=:bannerId")
    fun getDismissedBanner(bannerId: String): Flow<DismissedBannerEntity?>

    @Query("DELETE FROM dismissedBanners")
    suspend fun deleteAllDismissedBanners()
}

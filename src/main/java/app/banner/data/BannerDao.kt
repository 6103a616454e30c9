/*
 * Room DAO that replaces the cached banner set and its category mappings, and serves for each
 * category the mappings whose banner has not been dismissed. clearAndInsertBanners runs all its
 * deletes and inserts in one transaction. Because getBannersByCategory returns a Flow, it emits
 * again when the queried tables change.
 */
package app.banner.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valbeto.libraries.appcoredatabase.banner.BannerCategoryMappingEntity
import com.valbeto.libraries.appcoredatabase.banner.BannerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BannerDao {

    @Transaction
    suspend fun clearAndInsertBanners(banners: List<BannerCategoryEntity>) {
        clearMappings()
        deleteAllBanners()
        val entities = banners.map { it.bannerEntity }
        // Dismissals survive only for banners in the new list, and toSet drops duplicate ids
        // before they go into the IN clause.
        deleteDismissedBannersNotIn(entities.map { it.id }.toSet().toList())
        insertBanners(entities)
        insertBannerCategoryMappings(banners.map { it.bannerCategoryMappingEntity })
    }

    @Query("DELETE FROM bannerCategoryMapping")
    suspend fun clearMappings()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBanners(banners: List<BannerEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBannerCategoryMappings(mappings: List<BannerCategoryMappingEntity>)

    @Query("DELETE FROM banners")
    suspend fun deleteAllBanners()

    @Query("DELETE FROM dismissedBanners WHERE id NOT IN (:ids)")
    suspend fun deleteDismissedBannersNotIn(ids: List<String>)

    /**
     * Each mapping row is joined to its banner through the BannerCategoryEntity relation, and
     * ORDER BY id sorts on the mapping table's id column.
     */
    @Query("SELECT bcm.* FROM bannerCategoryMapping bcm WHERE bcm.catId=:categoryId AND NOT EXISTS (SELECT NULL FROM dismissedBanners db WHERE db.id = bcm.bannerId) ORDER BY id ASC")
    fun getBannersByCategory(categoryId: Long): Flow<List<BannerCategoryEntity>>
}

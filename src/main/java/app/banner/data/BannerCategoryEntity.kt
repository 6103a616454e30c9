/*
 * Room relation result that pairs one banner-category mapping row with the banner whose id matches
 * the mapping's bannerId.
 */
package app.banner.data

import androidx.room.Embedded
import androidx.room.Relation
import com.valbeto.libraries.appcoredatabase.banner.BannerCategoryMappingEntity
import com.valbeto.libraries.appcoredatabase.banner.BannerEntity

data class BannerCategoryEntity(
    @Embedded val bannerCategoryMappingEntity: BannerCategoryMappingEntity,
    @Relation(parentColumn = "bannerId", entityColumn = "id")
    val bannerEntity: BannerEntity,
) {
    /** The banner of this mapping, as the feed's banner code reads it. */
    val banner: BannerEntity get() = bannerEntity
}

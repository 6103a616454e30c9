/*
 * Wraps two DAOs: one stores banners with their category relations per section, the other keeps
 * dismissal records keyed by banner id.
 */
package com.valbeto.features.newsfeed.banner.data.localdatasource

import app.banner.data.BannerCategoryEntity as BannerCategoryRelation
import app.banner.data.BannerDao
import app.banner.data.BannerStatusDao
import com.valbeto.libraries.appcoredatabase.banner.DismissedBannerEntity
import kotlinx.coroutines.flow.Flow

class BannerLocalDataSource(
    private val bannerDao: BannerDao,
    private val bannerStatusDao: BannerStatusDao,
) {

    /**
     * Queries only the banner DAO by section; dismissal status is read separately through
     * isBannerClosed.
     */
    fun getNotDismissedBanners(sectionId: Long): Flow<List<BannerCategoryRelation>> {
        return bannerDao.getBannersByCategory(sectionId)
    }

    suspend fun saveBanners(banners: List<BannerCategoryRelation>) {
        bannerDao.clearAndInsertBanners(banners)
    }

    /**
     * Clears both stores together, so dismissal records never outlive the banners they refer to.
     */
    suspend fun clearBannerData(){
        bannerDao.deleteAllBanners()
        bannerStatusDao.deleteAllDismissedBanners()
    }

    /**
     * Emits null for ids that have no dismissal record.
     */
    fun isBannerClosed(bannerId: String): Flow<DismissedBannerEntity?> {
        return bannerStatusDao.getDismissedBanner(bannerId)
    }

    suspend fun setBannerClosed(bannerId: String) {
        bannerStatusDao.clearAndInsertBannerStatus(bannerId)
    }

}

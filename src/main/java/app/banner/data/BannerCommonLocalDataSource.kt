/*
 * Wipes all stored banners and then every dismissed-banner record, through two separate DAO calls.
 */
package app.banner.data

class BannerCommonLocalDataSource(private val bannerDao: BannerDao, private val statusDao: BannerStatusDao) {

    suspend fun clearBannerData() {
        bannerDao.deleteAllBanners()
        statusDao.deleteAllDismissedBanners()
    }
}

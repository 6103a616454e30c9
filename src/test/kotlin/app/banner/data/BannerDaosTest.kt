/*
 * Checks the banner DAO and the banner-status DAO together: banners stored under a category read
 * back in order with their city ids, a dismissed banner drops out of its category, and replacing
 * the banner list removes the dismissal of a banner no longer in it.
 */
package app.banner.data

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.banner.BannerCategoryMappingEntity
import com.valbeto.libraries.appcoredatabase.banner.BannerEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    /**
     * Builds a banner that differs only by its id; its city ids 4 and 5 check that a list survives
     * storage.
     */
    private fun banner(id: String) = BannerEntity(id, "img$id", "url", "web", 3, false, true, "ev", 1, 99, listOf(4L, 5L), null)

    @Test
    fun storesBannersOfACategoryAndHidesDismissedOnes() = runBlocking {
        val banners = module.bannerDao()
        val status = module.bannerStatusDao()
        banners.clearAndInsertBanners(listOf(BannerCategoryEntity(BannerCategoryMappingEntity(1, "a"), banner("a")), BannerCategoryEntity(BannerCategoryMappingEntity(1, "b"), banner("b"))))
        val stored = banners.getBannersByCategory(1).first()
        assertEquals(listOf("a", "b"), stored.map { it.bannerEntity.id })
        assertEquals(listOf(4L, 5L), stored[0].bannerEntity.cityIds)
        // Marks banner a as dismissed; the next two assertions find it in the status table and
        // gone from category 1.
        status.clearAndInsertBannerStatus("a")
        assertEquals("a", status.getDismissedBanner("a").first()?.id)
        assertEquals(listOf("b"), banners.getBannersByCategory(1).first().map { it.bannerEntity.id })
        // A new banner list keeps only the dismissals of banners still in it.
        banners.clearAndInsertBanners(listOf(BannerCategoryEntity(BannerCategoryMappingEntity(1, "b"), banner("b"))))
        assertNull(status.getDismissedBanner("a").first())
    }
}

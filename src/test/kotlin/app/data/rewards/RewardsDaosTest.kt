/*
 * Checks the reward banner and QR info DAOs, whose reads take an app version and return only the
 * entries meant for it.
 */
package app.data.rewards

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity
import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardsDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun storesRewardBannersAndQrInfoForTheAppVersion() = runBlocking {
        val banners = module.rewardsBannerDao()
        banners.clearAndInsertRewardBanners(listOf(RewardsBannerInfoEntity("a", "A", "i", "#fff", null, 10)))
        // With deleteAll = false, a stays and b is added.
        banners.clearAndInsertRewardBanners(listOf(RewardsBannerInfoEntity("b", "B", "i", "#000", "dl", 20)), deleteAll = false)
        // Version 15 shows a (version 10) but not b (version 20); version 20 shows both.
        assertEquals(listOf("a"), banners.getRewardBanners(15).first().map { it.id })
        assertEquals(listOf("a", "b"), banners.getRewardBanners(20).first().map { it.id })
        // The default call clears first, so only c is left.
        banners.clearAndInsertRewardBanners(listOf(RewardsBannerInfoEntity("c", "C", "i", "#000", null, 1)))
        assertEquals(listOf("c"), banners.getRewardBanners(20).first().map { it.id })

        val qr = module.beldaNorInfoDao()
        qr.clearAndInsertRewardQrInfoItems(listOf(BeldaNorInfoEntity("q", "Q", "i", "s", 5, 9)))
        // 7 falls within 5 to 9; 10 lies past 9, so nothing comes back.
        assertEquals(listOf("q"), qr.getRewardQrInfo(7).first().map { it.id })
        assertEquals(emptyList<String>(), qr.getRewardQrInfo(10).first().map { it.id })
    }
}

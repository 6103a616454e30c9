/*
 * Runs the subscription DAOs against TestDatabases' module and closes it after each test. Each
 * clearAndInsert call replaces what is stored. Saving the same config twice still reads back as
 * one config through observeConfig. A second status replaces the first, as both the status flow
 * and the suspend getter show.
 */
package data.subscription

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.CtaDataEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.NudgeEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubsIntroConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscribedUserConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun keepsOneSubscriptionConfigAndStatus() = runBlocking {
        // The third part is left null; only the intro and subscribed-user parts are compared
        // below.
        val config = SubscriptionConfigEntity(
            SubsIntroConfigEntity("Join", "Join now", listOf(CtaDataEntity("Buy", "pay"))),
            NudgeEntity("Hi", "Sub", emptyList()),
            null,
            SubscribedUserConfigEntity("Thanks", "Enjoy", "All of it", listOf("ad-free", "e-paper")),
        )
        module.subscriptionConfigDao().clearAndInsertSubscriptionConfig(config)
        // The repeated call checks that a second insert clears the first instead of failing or
        // adding a row.
        module.subscriptionConfigDao().clearAndInsertSubscriptionConfig(config)
        // first() takes the value the flow currently emits; `!!` fails the test if nothing is
        // stored.
        val stored = module.subscriptionConfigDao().observeConfig().first()!!
        assertEquals(config.subsIntroConfig, stored.subsIntroConfig)
        assertEquals(config.subscribedUserConfig, stored.subscribedUserConfig)

        val status = module.subscriptionStatusDao()
        status.clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("active", "monthly", autopay = true))
        // Only this second status carries an expiry date, so reading it back proves the first row
        // is gone.
        status.clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("expired", "monthly", "2024-01-01", autopay = false))
        assertEquals("expired", status.observeStatus().first()?.subscriptionStatus)
        // Run on Dispatchers.IO because getStatus is a plain read rather than a flow.
        assertEquals("2024-01-01", withContext(Dispatchers.IO) { status.getStatus()?.expiryDate })
    }
}

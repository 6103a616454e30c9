/*
 * Persists and clears the locally stored subscription status, the subscription config and the
 * intro-screen flag. Each save hands its entity to that DAO's clear-and-insert call rather than
 * inserting directly. clearAllSubscriptionData wipes both tables and the preference together, so
 * no partial subscription data survives a clear.
 */
package subscription

import app.subscription2.SubscriptionIntroPrefs
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionConfigEntity
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import data.subscription.SubscriptionConfigDao
import data.subscription.SubscriptionStatusDao

class SubscriptionCommonLocalDataSource(
    val subscriptionStatusDao: SubscriptionStatusDao,
    val subscriptionConfigDao: SubscriptionConfigDao,
    val subscriptionSharedPreferences: SubscriptionIntroPrefs
) {
    suspend fun clearAllSubscriptionData() {
        subscriptionConfigDao.deleteAll()
        subscriptionStatusDao.deleteAll()
        // Resetting the flag makes the intro screen count as not yet displayed after the data is
        // cleared.
        subscriptionSharedPreferences.subscriptionIntroScreenDisplayed = false
    }

    suspend fun saveSubscriptionStatus(subscriptionStatusEntity: SubscriptionStatusEntity) {
        subscriptionStatusDao.clearAndInsertSubscriptionStatus(subscriptionStatusEntity)
    }

    suspend fun saveSubscriptionConfig(subscriptionConfigEntity: SubscriptionConfigEntity) {
        subscriptionConfigDao.clearAndInsertSubscriptionConfig(subscriptionConfigEntity)
    }
}

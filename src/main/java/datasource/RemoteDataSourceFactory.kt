/*
 * The media-preview video screen's subscription store: the remote repository with the local one
 * made of the providers' status table, config table and preferences.
 */
package datasource

import app.di.service.TrackingDefaults
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionRepository
import app.subscription2.SubscriptionIntroPrefs
import collection.ProviderList
import dagger.internal.Factory
import data.subscription.SubscriptionConfigDao
import data.subscription.SubscriptionStatusDao
import javax.inject.Provider
import subscription.SubscriptionCommonLocalDataSource

/**
 * Builds a new SubscriptionCommonRepository on each get, from a fresh remote repository lookup, a
 * local data source over three providers and new tracking defaults.
 */
class RemoteDataSourceFactory(
    private val repository: Provider<SubscriptionRepository>,
    private val local: ProviderList,
) : Factory<SubscriptionCommonRepository> {
    override fun get() = SubscriptionCommonRepository(
        repository.get(),
        SubscriptionCommonLocalDataSource(
            local.first.get() as SubscriptionStatusDao,
            local.second.get() as SubscriptionConfigDao,
            local.third.get() as SubscriptionIntroPrefs,
        ),
        TrackingDefaults(),
    )

    companion object {
        // Only calls the constructor; no provider is read until get.
        fun create(repository: Provider<SubscriptionRepository>, local: ProviderList) = RemoteDataSourceFactory(repository, local)
    }
}

/*
 * The podcast screens' graph: the full player's view model (shared by the main screen's mini
 * player, the full player and the paywall blocker) and the blocker's premium status view model,
 * with what they stand on, built from the core component and the database component with plain
 * constructors. The player is the app's one shared ExoPlayer, taken from the player module as
 * MediaPlayService takes it, so the service's media session and the screens drive the same player; the subscription repository is the one the premium checks read (membership status and
 * the podcast meter on the server).
 */
package app.categorygrid

import android.content.Context
import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.database.AppContextModule
import app.database.DatabaseModule
import app.di.service.TrackingDefaults
import app.di4.ProviderHolder
import app.di4.ViewModelFactory
import app.imageloader.GlideImageLoader
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.mediasession.MediaSessionHolder
import app.podcast.PodcastFullViewModel
import app.premium.GetLoginStatusUseCase
import app.premium.MarkPodcastReadUseCase
import app.premium.ObservePremiumActiveUseCase
import app.subscription.SubscriptionCommonRepository
import app.subscription.api.SubscriptionApi
import app.subscription.api.SubscriptionRepository
import coroutines.CoroutinesModule
import javax.inject.Provider
import migration.MigrationHolder
import paywall.PremiumStatusViewModel
import playback.PlaybackModule
import subscription.SubscriptionCommonLocalDataSource

class PodcastComponent(
    context: Context,
    coreComponent: app.di4.AppComponent,
    dispatchers: ProviderHolder = CoroutinesModule(),
) {
    private val appContext = context.applicationContext
    private val io = dispatchers.getIoScope()
    private val playerModule = MediaSessionHolder(appContext)
    private val database = DatabaseModule(AppContextModule(appContext), MigrationHolder(1))
    private val subscriptionRepository = SubscriptionCommonRepository(
        SubscriptionRepository(coreComponent.getRetrofit().create(SubscriptionApi::class.java)),
        SubscriptionCommonLocalDataSource(
            database.subscriptionStatusDao(),
            database.subscriptionConfigDao(),
            coreComponent.getIntroPrefs(),
        ),
        TrackingDefaults(),
    )

    val imageLoader: GlideImageLoader = GlideImageLoader.getInstance(appContext)

    private val player = playerModule.providePlayer(playerModule.provideAudioAttributes())

    private val podcastViewModel = Provider<ViewModel> {
        PodcastFullViewModel(
            appContext,
            playerModule.provideMediaPlayServiceHandler(player),
            PlaybackModule(appContext).createMediaSourceFactory(),
            MarkPodcastReadUseCase(subscriptionRepository, io),
            GetLoginStatusUseCase(LoginRepository(LoginLocalDataSource { coreComponent.getAnalytics() }), io),
            AnalyticsTracker(),
            imageLoader,
        )
    }

    private val premiumStatusViewModel = Provider<ViewModel> {
        PremiumStatusViewModel(ObservePremiumActiveUseCase(subscriptionRepository, io), AnalyticsTracker())
    }

    val viewModelFactory = ViewModelFactory(
        mapOf(
            PodcastFullViewModel::class.java to podcastViewModel,
            PremiumStatusViewModel::class.java to premiumStatusViewModel,
        )
    )
}

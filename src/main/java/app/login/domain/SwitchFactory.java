/*
 * Builds one of nine objects (use cases, view models, repositories, data sources) through a single
 * Dagger Factory keyed by an integer selector. Three providers are held by position, and get()
 * casts their outputs to the chosen constructor's first, second and third parameter types and
 * passes them to a new instance. Selectors 0 to 7 have their own cases; anything else builds a
 * RewardsBannerContext. Nothing is cached, so each get() resolves all three providers again.
 */
package app.login.domain;

import app.city.CityDataDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;
import app.config.remote.ConfigRemoteSource;
import app.config.sync.UserConfigSources;
import app.di.service.SubscriptionTracker;
import app.factories.UserProfileDataSources;
import app.feedback.FeedbackConfig;
import app.net.ThrottleGate;
import app.notification.dao.NotificationCategoryDao;
import app.notifications.newsfeed.NotificationCenterNewsLocalDataSource;
import app.notificationcenter.NewsFeedNotificationDao;
import app.profile.domain.GetSessionTokenUseCase;
import app.profile.telemetry.ProfileTelemetry;
import app.userconfig.ConfigLocalDataSource;
import elmera.ElmeRaHelper;
import analytics.permission.NotificationPermissionAnalytics;
import cityselection.LocationCommonLocalDatasource;
import counter.CounterPrefs;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;
import cyvonia.domain.NotificationNewsFeedUseCase;
import cyvonia.domain.NotificationStoryReadUseCase;
import cyvonia.ui.NotificationNewsFeedViewModel;
import onboard.data.OnboardLocalDataSource;
import profile.ui.ProfileSettingsHeadlessViewModel;
import rewards.RewardsBannerRepository;
import rewards.repository.RewardsBannerLocalDatasource;
import rewards.repository.RewardsBannerContext;
import beldanor.data.QrScanRemoteDataSource;
import beldanor.data.QrScanLocalDataSource;
import beldanor.data.QrScanRepository;
import subscription.SubscriptionCommonLocalDataSource;
import subscription.data.SubscriptionApiHolder;
import subscription.payment.SubscriptionDataRepository;

public final class SwitchFactory implements Factory {
	// Picks which of the merged bindings this factory builds.
	public final int selector;
	/**
	 * The three providers have no fixed type: each case casts their results differently, so a
	 * provider that does not match the selector's constructor causes a ClassCastException when
	 * get() runs.
	 */
	public final Provider firstProvider;
	public final Provider secondProvider;
	public final Provider thirdProvider;
	
	/**
	 * Takes the providers in constructor order and the selector last; nothing is checked until
	 * get().
	 */
	public SwitchFactory(final Provider provider, final Provider provider2, final Provider provider3, final int selector) {
		this.selector = selector;
		this.firstProvider = provider;
		this.secondProvider = provider2;
		this.thirdProvider = provider3;
	}
	
	/**
	 * Selector 6: the providers must yield a CityDataDao, a RajyaDataDao and a RajyaCityOrderDao,
	 * which get() combines into a LocationCommonLocalDatasource.
	 */
	public static SwitchFactory create(final Provider provider, final Provider provider2, final Provider provider3) {
		return new SwitchFactory(provider, provider2, provider3, 6);
	}
	
	/**
	 * Selector 8 has no case of its own, so get() uses the default branch and builds a
	 * RewardsBannerContext from a RewardsBannerRepository, RewardsBannerSource and
	 * OnboardLocalDataSource.
	 */
	public static SwitchFactory createAlternate(final Provider provider, final Provider provider2, final Provider provider3) {
		return new SwitchFactory(provider, provider2, provider3, 8);
	}
	
	/**
	 * Java evaluates constructor arguments left to right, so the first, second and third providers
	 * are always resolved in that order; an exception from one stops the later ones from being
	 * asked.
	 */
	@Override
	public final Object get() {
		switch (this.selector) {
			case 0: {
				return new GetUserProfileUseCase((UserProfileDataSources)this.firstProvider.get(), (SubscriptionTracker)this.secondProvider.get(), (CoroutineDispatcher)this.thirdProvider.get());
			}
			case 1: {
				return new NotificationCenterNewsLocalDataSource((NewsFeedNotificationDao)this.firstProvider.get(), (CounterPrefs)this.secondProvider.get(), (NotificationCategoryDao)this.thirdProvider.get());
			}
			case 2: {
				return new NotificationNewsFeedViewModel((NotificationNewsFeedUseCase)this.firstProvider.get(), (NotificationStoryReadUseCase)this.secondProvider.get(), (NotificationPermissionAnalytics)this.thirdProvider.get());
			}
			case 3: {
				return new ProfileSettingsHeadlessViewModel((GetSessionTokenUseCase)this.firstProvider.get(), (ElmeRaHelper)this.secondProvider.get(), (ProfileTelemetry)this.thirdProvider.get());
			}
			case 4: {
				return new QrScanRepository((QrScanLocalDataSource)this.firstProvider.get(), (QrScanRemoteDataSource)this.secondProvider.get(), (LocationCommonLocalDatasource)this.thirdProvider.get());
			}
			case 5: {
				return new SubscriptionDataRepository((SubscriptionApiHolder)this.firstProvider.get(), (SubscriptionCommonLocalDataSource)this.secondProvider.get(), (FeedbackConfig)this.thirdProvider.get());
			}
			case 6: {
				return new LocationCommonLocalDatasource((CityDataDao)this.firstProvider.get(), (RajyaDataDao)this.secondProvider.get(), (RajyaCityOrderDao)this.thirdProvider.get());
			}
			case 7: {
				return new UserConfigSources((ConfigLocalDataSource)this.firstProvider.get(), (ConfigRemoteSource)this.secondProvider.get(), (ThrottleGate)this.thirdProvider.get());
			}
			// Catches 8 and every unlisted selector, for example 9 or -1, so an out-of-range
			// selector builds a RewardsBannerContext instead of failing.
			default: {
				return new RewardsBannerContext((RewardsBannerRepository)this.firstProvider.get(), (RewardsBannerLocalDatasource)this.secondProvider.get(), (OnboardLocalDataSource)this.thirdProvider.get());
			}
		}
	}
}

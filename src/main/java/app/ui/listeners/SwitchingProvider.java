/*
 * Acts as a provider for eight unrelated types, selected by kind: the font size view model, the
 * OTP verification use case, the notification feed use case, the notification prompt view model,
 * the horoscope view model, the referral repository, the bottom sheet local data source and the
 * rewards banner repository. Each get() calls first, second and third once, in that order, casts
 * each result to the type its branch expects and returns a freshly constructed object, so nothing
 * is cached here.
 */
package app.ui.listeners;

import analytics.tracking.SessionEventTracker;

import app.bottomsheet.data.BottomSheetDao;
import appinfo.IApp;
import app.data.rewards.RewardsBannerDao;
import app.date.DisplayDateFormatter;
import app.factories.LoginDataRepository;
import app.login.domain.VerifyOtpUseCase;
import app.login3.LoginLocalDataSource;
import app.net.StringEncoder;
import app.notification.newsfeed.NotificationNewsFeedDataSources;
import app.referral.ReferralApiHolder;
import app.referral.repository.ReferralRepository;
import app.theme.usecase.GetFontSizeUseCase;
import app.theme.usecase.SaveFontSizeUseCase;
import app.ui.base.ScreenInfo;

import autostart.NotificationSettingsAnalytics;

import bottomsheet2.BottomSheetLocalDataSource;

import features.ralmeto.viewmodel.RalmetoViewModel;

import horoscope.ObserveRashifalUseCase;

import cyvonia.domain.NotificationNewsFeedUseCase;

import app.notificationsettings.domain.SetNotificationBannerPromptShownUseCase;
import app.notificationsettings.domain.UpdateNotificationPermissionShownUseCase;
import notificationsettings.viewmodel.NotificationPermissionPromptViewModel;

import onboard.data.OnboardLocalDataSource;

import preferences.AppPreferences;

import rewards.banner.RewardsBannerRepository;

import screen.info.ScreenInfoHolder;

import settings.AnalyticsTracker;

public final class SwitchingProvider implements dagger.internal.Factory {
	/**
	 * The meaning of first, second and third changes with kind, so the three providers must be
	 * passed in the order the chosen branch reads them.
	 */
	public final int kind;
	public final javax.inject.Provider first;
	public final javax.inject.Provider second;
	public final javax.inject.Provider third;

	public SwitchingProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * of fixes kind at 7, which no case matches, so its instances always build
	 * RewardsBannerRepository from a RewardsBannerDao, an IApp and an AnalyticsTracker provider,
	 * in that order.
	 */
	public static SwitchingProvider of(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third) {
		return new SwitchingProvider(first, second, third, 7);
	}

	// Builds the instance selected by kind from the three dependency providers.
	@Override
	public final Object get() {
		// Values 0 to 6 pick their own case, and any other value, negative or above 6, lands in
		// default. A provider returning the wrong type throws ClassCastException at that cast,
		// after any earlier providers in the branch have already been called.
		switch (this.kind) {
			case 0: {
				SessionEventTracker tracker = (SessionEventTracker) this.first.get();
				GetFontSizeUseCase getFontSizeUseCase = (GetFontSizeUseCase) this.second.get();
				SaveFontSizeUseCase saveFontSizeUseCase = (SaveFontSizeUseCase) this.third.get();
				return new FontSizeViewModel(tracker, getFontSizeUseCase, saveFontSizeUseCase);
			}
			case 1: {
				LoginDataRepository loginDataRepository = (LoginDataRepository) this.first.get();
				StringEncoder encoder = (StringEncoder) this.second.get();
				// Cases 1 and 2 take the dispatcher from the third provider, while case 6 takes it
				// from the first.
				kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.third.get();
				return new VerifyOtpUseCase(loginDataRepository, encoder, dispatcher);
			}
			case 2: {
				NotificationNewsFeedDataSources dataSources = (NotificationNewsFeedDataSources) this.first.get();
				DisplayDateFormatter dateFormatter = (DisplayDateFormatter) this.second.get();
				kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.third.get();
				return new NotificationNewsFeedUseCase(dataSources, dateFormatter, dispatcher);
			}
			case 3: {
				NotificationSettingsAnalytics analytics = (NotificationSettingsAnalytics) this.first.get();
				UpdateNotificationPermissionShownUseCase updatePermissionShown = (UpdateNotificationPermissionShownUseCase) this.second.get();
				SetNotificationBannerPromptShownUseCase setBannerPromptShown = (SetNotificationBannerPromptShownUseCase) this.third.get();
				return new NotificationPermissionPromptViewModel(analytics, updatePermissionShown, setBannerPromptShown);
			}
			case 4: {
				ObserveRashifalUseCase observeRalmetoUseCase = (ObserveRashifalUseCase) this.first.get();
				ScreenInfoHolder screenInfoHolder = (ScreenInfoHolder) this.second.get();
				// The ScreenInfo comes straight from the third provider, separately from the
				// ScreenInfoHolder in the second.
				ScreenInfo screenInfo = (ScreenInfo) this.third.get();
				return new RalmetoViewModel(observeRalmetoUseCase, screenInfoHolder, screenInfo);
			}
			case 5: {
				ReferralApiHolder referralApiHolder = (ReferralApiHolder) this.first.get();
				LoginLocalDataSource loginLocalDataSource = (LoginLocalDataSource) this.second.get();
				OnboardLocalDataSource onboardLocalDataSource = (OnboardLocalDataSource) this.third.get();
				return new ReferralRepository(referralApiHolder, loginLocalDataSource, onboardLocalDataSource);
			}
			case 6: {
				kotlinx.coroutines.CoroutineDispatcher dispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.first.get();
				BottomSheetDao bottomSheetDao = (BottomSheetDao) this.second.get();
				AppPreferences appPreferences = (AppPreferences) this.third.get();
				return new BottomSheetLocalDataSource(dispatcher, bottomSheetDao, appPreferences);
			}
			default: {
				RewardsBannerDao rewardsBannerDao = (RewardsBannerDao) this.first.get();
				IApp app = (IApp) this.second.get();
				AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.third.get();
				return new RewardsBannerRepository(rewardsBannerDao, app, analyticsTracker);
			}
		}
	}
}

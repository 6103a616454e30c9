/*
 * Builds ProfileViewModel2 from twenty-four dependencies. Twenty-one arrive as raw Provider values,
 * two as ProviderFactory, and one, the RewardsBannerLogger source, is taken from a fixed singleton
 * instead of a parameter. The constructor stores them all. Each get() call resolves every
 * dependency and returns a new ProfileViewModel2. The constructor's parameter order differs from
 * the field declaration order, and get() follows the parameter order.
 */
package profile.ui;

import app.bookmark.status.FetchBookmarkCountOffsetUseCase;
import app.bookmark.status.FetchBookmarkCountUseCase;
import app.bookmark.status.FetchBookmarkReadStatusUseCase;
import app.factory2.ProviderFactory;
import app.login3.IsLoggedInUseCase;
import app.factory2.HomeFlowUseCase;
import app.premium.IsPremiumActiveUserDataUseCase;
import app.profile.ProfileSectionLoader;
import app.profile.domain.GetDebugInfoUseCase;
import app.profile.domain.GetIsNewInviteFlowApplicable;
import app.profile.domain.GetMobileDataUseCase;
import app.profile.domain.GetSessionTokenUseCase;
import app.profile.domain.GetUserDataUseCase;
import app.profile.domain.IsCountryEligibleUseCase;
import app.profile.domain.IsFeatureEnabledUseCase;
import app.profile.domain.ResetPostJobEnabledUseCase;
import app.profile.telemetry.ProfileTelemetry;
import app.rewards2.RewardsBannerLogger;
import app.rewards2.RewardsBannerLoggerFactory;
import app.user.local.UserLocalDataSources;
import elmera.ElmeRaHelper;
import deviceinfo.DeviceInfoDataSource;
import rewards2.RewardsBannerFlowUseCase;

/**
 * Field names do not reflect content. For example, feedProvider supplies ProfileSectionLoader and
 * loginProvider supplies IsLoggedInUseCase. Read the type argument instead.
 */
public final class ProfileScreenFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<ProfileSectionLoader> feedProvider;
    public final javax.inject.Provider<GetIsNewInviteFlowApplicable> articleProvider;   // GetIsNewInviteFlowApplicable
    public final javax.inject.Provider<FetchBookmarkCountUseCase> videoProvider;     // FetchBookmarkCountUseCase
    public final javax.inject.Provider<FetchBookmarkReadStatusUseCase> imageProvider;     // FetchBookmarkReadStatusUseCase
    public final javax.inject.Provider<FetchBookmarkCountOffsetUseCase> cacheProvider;     // FetchBookmarkCountOffsetUseCase
    public final javax.inject.Provider<ElmeRaHelper> shareProvider;     // ElmeRaHelper
    public final javax.inject.Provider<HomeFlowUseCase> adProvider;        // LoggedInUseCase
    public final javax.inject.Provider<RewardsBannerFlowUseCase> eventProvider;     // RewardsBannerFlowUseCase
    public final javax.inject.Provider<RewardsBannerLogger> schedulerProvider; // RewardsBannerLogger
    public final javax.inject.Provider<DeviceInfoDataSource> trackerProvider;   // DeviceInfoDataSource
    public final javax.inject.Provider<IsFeatureEnabledUseCase> sessionProvider;   // IsFeatureEnabledUseCase
    public final javax.inject.Provider<IsLoggedInUseCase> loginProvider;
    public final javax.inject.Provider<GetUserDataUseCase> logoutProvider;
    public final javax.inject.Provider<GetMobileDataUseCase> deeplinkProvider;
    public final javax.inject.Provider<GetSessionTokenUseCase> navigatorProvider;
    public final javax.inject.Provider<UserLocalDataSources> dialogProvider;
    public final javax.inject.Provider<ProfileTelemetry> toastProvider;
    public final javax.inject.Provider<GetDebugInfoUseCase> permissionProvider;// GetDebugInfoUseCase
    public final javax.inject.Provider<IsCountryEligibleUseCase> profileProvider;
    /**
     * Three separate String values are injected. Since they share one type, only their position in
     * the ProfileViewModel2 call keeps them apart, and the compiler cannot catch a swap.
     */
    public final javax.inject.Provider<String> apiKeyProvider;
    public final javax.inject.Provider<String> baseUrlProvider;
    public final javax.inject.Provider<String> tokenProvider;
    public final javax.inject.Provider<IsPremiumActiveUserDataUseCase> localeProvider;
    public final javax.inject.Provider<ResetPostJobEnabledUseCase> configProvider;

    /**
     * The parameters are raw Provider, so the compiler does not check that each supplies the type
     * its field declares. Callers must pass them in exactly this order. A mismatch passes
     * construction and only fails when get() hands the resolved value to ProfileViewModel2.
     */
    public ProfileScreenFactory(
            javax.inject.Provider loginProvider,
            javax.inject.Provider logoutProvider,
            javax.inject.Provider deeplinkProvider,
            javax.inject.Provider navigatorProvider,
            javax.inject.Provider dialogProvider,
            javax.inject.Provider toastProvider,
            javax.inject.Provider shareProvider,
            javax.inject.Provider eventProvider,
            javax.inject.Provider trackerProvider,
            javax.inject.Provider articleProvider,
            javax.inject.Provider videoprovider,
            javax.inject.Provider imageprovider,
            javax.inject.Provider cacheProvider,
            javax.inject.Provider adProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider configProvider,
            javax.inject.Provider feedprovider,
            javax.inject.Provider profileProvider,
            javax.inject.Provider apiKeyProvider,
            javax.inject.Provider baseUrlProvider,
            javax.inject.Provider tokenProvider,
            ProviderFactory localeProvider,
            ProviderFactory permissionProvider
    ) {
        // The logger source is the shared InstanceHolder.INSTANCE rather than an injected
        // argument. Every ProfileScreenFactory therefore uses the same RewardsBannerLoggerFactory
        // object.
        RewardsBannerLoggerFactory loggerFactory = RewardsBannerLoggerFactory.InstanceHolder.INSTANCE;
        this.loginProvider = loginProvider;
        this.logoutProvider = logoutProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.navigatorProvider = navigatorProvider;
        this.dialogProvider = dialogProvider;
        this.toastProvider = toastProvider;
        this.shareProvider = shareProvider;
        this.eventProvider = eventProvider;
        // Assigning the factory object to a Provider<RewardsBannerLogger> field compiles only
        // because RewardsBannerLoggerFactory is assignable to that type.
        this.schedulerProvider = loggerFactory;
        this.trackerProvider = trackerProvider;
        this.articleProvider = articleProvider;
        this.videoProvider = videoprovider;
        this.imageProvider = imageprovider;
        this.cacheProvider = cacheProvider;
        this.adProvider = adProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.feedProvider = feedprovider;
        this.profileProvider = profileProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.tokenProvider = tokenProvider;
        // The two ProviderFactory arguments fill the locale and permission slots. They supply
        // IsPremiumActiveUserDataUseCase and GetDebugInfoUseCase respectively.
        this.localeProvider = localeProvider;
        this.permissionProvider = permissionProvider;
    }

    @Override
    public final Object get() {
        // The arguments are passed in constructor-parameter order, not field-declaration order:
        // loginProvider first, then the logout, deeplink and navigator slots, and so on.
        // schedulerProvider sits ninth, between eventProvider and trackerProvider. Reordering
        // anything here, or in the constructor, changes which dependency lands in which
        // ProfileViewModel2 slot.
        return new ProfileViewModel2(
                this.loginProvider.get(),
                this.logoutProvider.get(),
                this.deeplinkProvider.get(),
                this.navigatorProvider.get(),
                this.dialogProvider.get(),
                this.toastProvider.get(),
                this.shareProvider.get(),
                this.eventProvider.get(),
                this.schedulerProvider.get(),
                this.trackerProvider.get(),
                this.articleProvider.get(),
                this.videoProvider.get(),
                this.imageProvider.get(),
                this.cacheProvider.get(),
                this.adProvider.get(),
                this.sessionProvider.get(),
                this.configProvider.get(),
                this.feedProvider.get(),
                this.profileProvider.get(),
                this.apiKeyProvider.get(),
                this.baseUrlProvider.get(),
                this.tokenProvider.get(),
                this.localeProvider.get(),
                this.permissionProvider.get()
        );
    }
}

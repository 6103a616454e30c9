/*
 * Builds ProfileViewModel2 from twenty-four dependencies. Twenty-one arrive as raw jv.a_2 values,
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
import app.login3.LoggedInUseCase;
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
public final class ProfileScreenFactory implements xu.d_2 {
    public final jv.a_2<ProfileSectionLoader> feedProvider;
    public final jv.a_2<GetIsNewInviteFlowApplicable> articleProvider;   // GetIsNewInviteFlowApplicable
    public final jv.a_2<FetchBookmarkCountUseCase> videoProvider;     // FetchBookmarkCountUseCase
    public final jv.a_2<FetchBookmarkReadStatusUseCase> imageProvider;     // FetchBookmarkReadStatusUseCase
    public final jv.a_2<FetchBookmarkCountOffsetUseCase> cacheProvider;     // FetchBookmarkCountOffsetUseCase
    public final jv.a_2<ElmeRaHelper> shareProvider;     // ElmeRaHelper
    public final jv.a_2<LoggedInUseCase> adProvider;        // LoggedInUseCase
    public final jv.a_2<RewardsBannerFlowUseCase> eventProvider;     // RewardsBannerFlowUseCase
    public final jv.a_2<RewardsBannerLogger> schedulerProvider; // RewardsBannerLogger
    public final jv.a_2<DeviceInfoDataSource> trackerProvider;   // DeviceInfoDataSource
    public final jv.a_2<IsFeatureEnabledUseCase> sessionProvider;   // IsFeatureEnabledUseCase
    public final jv.a_2<IsLoggedInUseCase> loginProvider;
    public final jv.a_2<GetUserDataUseCase> logoutProvider;
    public final jv.a_2<GetMobileDataUseCase> deeplinkProvider;
    public final jv.a_2<GetSessionTokenUseCase> navigatorProvider;
    public final jv.a_2<UserLocalDataSources> dialogProvider;
    public final jv.a_2<ProfileTelemetry> toastProvider;
    public final jv.a_2<GetDebugInfoUseCase> permissionProvider;// GetDebugInfoUseCase
    public final jv.a_2<IsCountryEligibleUseCase> profileProvider;
    /**
     * Three separate String values are injected. Since they share one type, only their position in
     * the ProfileViewModel2 call keeps them apart, and the compiler cannot catch a swap.
     */
    public final jv.a_2<String> apiKeyProvider;
    public final jv.a_2<String> baseUrlProvider;
    public final jv.a_2<String> tokenProvider;
    public final jv.a_2<IsPremiumActiveUserDataUseCase> localeProvider;
    public final jv.a_2<ResetPostJobEnabledUseCase> configProvider;

    /**
     * The parameters are raw jv.a_2, so the compiler does not check that each supplies the type
     * its field declares. Callers must pass them in exactly this order. A mismatch passes
     * construction and only fails when get() hands the resolved value to ProfileViewModel2.
     */
    public ProfileScreenFactory(
            jv.a_2 loginProvider,
            jv.a_2 logoutProvider,
            jv.a_2 deeplinkProvider,
            jv.a_2 navigatorProvider,
            jv.a_2 dialogProvider,
            jv.a_2 toastProvider,
            jv.a_2 shareProvider,
            jv.a_2 eventProvider,
            jv.a_2 trackerProvider,
            jv.a_2 articleProvider,
            jv.a_2 videoprovider,
            jv.a_2 imageprovider,
            jv.a_2 cacheProvider,
            jv.a_2 adProvider,
            jv.a_2 sessionProvider,
            jv.a_2 configProvider,
            jv.a_2 feedprovider,
            jv.a_2 profileProvider,
            jv.a_2 apiKeyProvider,
            jv.a_2 baseUrlProvider,
            jv.a_2 tokenProvider,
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
        // Assigning the factory object to a jv.a_2<RewardsBannerLogger> field compiles only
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

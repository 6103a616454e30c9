/*
 * Supplies one of thirteen bindings, chosen by the index set at construction. They include
 * SubscriptionApi for three different owner modules, API interfaces taken from the provided
 * retrofit2.Retrofit object's b, two event loggers over a ScreenInfo, an action string, a device info source,
 * a notification service and a playback handler. get() sends 0 to 2 to createSubscriptionApi and
 * handles 3 to 11 itself, while 12 and any other value build a MediaPlayServiceHandler. Every call
 * fetches the dependency again.
 */
package app.di.providers2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import analytics.EventLogger;
import analytics.tracking.EventTracker;
import app.alrera.data.NonDBApisTrackingApiService;
import bookmark.feed.data.BookmarkFeedApi;
import app.config2.AppServices;
import coroutines.CoroutinesModule;
import app.deeplink5.UserProfileDeepLinkHandler;
import app.di2.AppDependencies;
import app.mediasession.MediaSessionHolder;
import app.module.ScreenInfoHolder;
import app.network.api.FcmTokenApi;
import app.notifications.NotificationModule;
import app.player.MediaPlayServiceHandler;
import app.subscription.api.SubscriptionApi;
import app.ui.base.ScreenInfo;
import app.ui.text.TextResources;
import app.update.ResultUnwrapper;
import webbridge.WebBridgeDbModule;
import deviceinfo.DeviceInfoDataSource;
import login.remote.LoginApi;
import notification.remote.NotificationApi;
import notification.remote.NotificationService;

/**
 * Merged factory: {@code index} selects the binding that {@link #get()} provides,
 * {@code owner} is the module it comes from and {@code provider} supplies its dependency.
 * The bare {@code getClass()} calls are null checks on the module.
 */
public final class SubscriptionApiFactory implements dagger.internal.Factory {
    public final int index;
    public final Object owner;
    /**
     * Must yield the type the branch casts to: a retrofit2.Retrofit for the API branches, a ScreenInfo for 3
     * and 5, a Context for 7, a CoroutineDispatcher for 10, a NotificationApi for 11 and an ExoPlayer for the
     * default.
     */
    public final javax.inject.Provider provider;

    public SubscriptionApiFactory(Object owner, javax.inject.Provider provider, int index) {
        this.index = index;
        this.owner = owner;
        this.provider = provider;
    }

    /**
     * The three SubscriptionApi cases differ only in the owner type they check: 0 expects
     * UserConfigModule, 1 ResultUnwrapper, and everything else AppDependencies, which get()
     * reaches with 2.
     */
    public final SubscriptionApi createSubscriptionApi() {
        switch (this.index) {
            case 0: {
                UserConfigModule userConfigModule = (UserConfigModule) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                userConfigModule.getClass();
                Object api = retrofit.create(SubscriptionApi.class);
                return (SubscriptionApi) api;
            }
            case 1: {
                ResultUnwrapper resultUnwrapper = (ResultUnwrapper) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                resultUnwrapper.getClass();
                Object api = retrofit.create(SubscriptionApi.class);
                return (SubscriptionApi) api;
            }
            default: {
                AppDependencies appDependencies = (AppDependencies) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                appDependencies.getClass();
                Object api = retrofit.create(SubscriptionApi.class);
                return (SubscriptionApi) api;
            }
        }
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
            case 1:
            case 2:
                return createSubscriptionApi();
            case 3: {
                ScreenInfoHolder screenInfoHolder = (ScreenInfoHolder) this.owner;
                // The provider's ScreenInfo is fetched before the owner is null-checked, so it is
                // retrieved even when the owner is null.
                ScreenInfo screenInfo = (ScreenInfo) this.provider.get();
                screenInfoHolder.getClass();
                return new EventTracker(screenInfo);
            }
            case 4: {
                AppDependencies appDependencies = (AppDependencies) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                appDependencies.getClass();
                Object api = retrofit.create(BookmarkFeedApi.class);
                return (BookmarkFeedApi) api;
            }
            case 5: {
                AppServices appServices = (AppServices) this.owner;
                ScreenInfo screenInfo = (ScreenInfo) this.provider.get();
                appServices.getClass();
                // Same shape as index 3, but the owner must be AppServices; both branches wrap the
                // provided ScreenInfo in a new object on each call.
                return new EventLogger(screenInfo);
            }
            case 6: {
                UserProfileDeepLinkHandler userProfileDeepLinkHandler = (UserProfileDeepLinkHandler) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                userProfileDeepLinkHandler.getClass();
                Object api = retrofit.create(LoginApi.class);
                return (LoginApi) api;
            }
            case 7: {
                AppServices appServices = (AppServices) this.owner;
                Context context = (Context) this.provider.get();
                appServices.getClass();
                // The provided Context must also implement TextResources or this cast throws; the
                // action string passes through Preconditions.checkNotNullFromProvides before it is returned.
                String action = ((TextResources) context).getAction();
                dagger.internal.Preconditions.checkNotNullFromProvides(action);
                return action;
            }
            case 8: {
                CoroutinesModule coreModule = (CoroutinesModule) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                coreModule.getClass();
                Object api = retrofit.create(NonDBApisTrackingApiService.class);
                return (NonDBApisTrackingApiService) api;
            }
            case 9: {
                ResultUnwrapper resultUnwrapper = (ResultUnwrapper) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                resultUnwrapper.getClass();
                Object api = retrofit.create(FcmTokenApi.class);
                return (FcmTokenApi) api;
            }
            case 10: {
                WebBridgeDbModule webBridgeDbModule = (WebBridgeDbModule) this.owner;
                kotlinx.coroutines.CoroutineDispatcher ioDispatcher = (kotlinx.coroutines.CoroutineDispatcher) this.provider.get();
                webBridgeDbModule.getClass();
                // The Context comes from the owner's appContext field, and the provider
                // contributes only the CoroutineDispatcher passed alongside it.
                return new DeviceInfoDataSource(webBridgeDbModule.appContext, ioDispatcher);
            }
            case 11: {
                NotificationModule notificationModule = (NotificationModule) this.owner;
                NotificationApi notificationApi = (NotificationApi) this.provider.get();
                notificationModule.getClass();
                // The NotificationApi from the provider is wrapped in a new NotificationService on
                // every call.
                return new NotificationService(notificationApi);
            }
            // Index 12 and any value outside 0 to 11, such as -1, end here and expect a
            // MediaSessionHolder owner.
            default: {
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.owner;
                ExoPlayer exoPlayer = (ExoPlayer) this.provider.get();
                mediaSessionHolder.getClass();
                return new MediaPlayServiceHandler(exoPlayer);
            }
        }
    }
}

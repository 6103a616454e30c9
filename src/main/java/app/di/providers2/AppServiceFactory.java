/*
 * Builds one of fifteen bindings per instance, chosen by the index fixed at construction. Most
 * branches ask the provided retrofit2.Retrofit object's b for an API interface; the others construct
 * preferences stores, an image loader, a header interceptor, a title string or a media session.
 * Each call to get() reads the provider again and builds or requests a new result, because nothing
 * is cached here. Index 3 and every index outside 0 to 14 go through createSubscriptionApi. If the
 * index and the owner type do not match, the first get() throws a ClassCastException.
 */
package app.di.providers2;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import app.bookmark.BookmarkCountApi;
import app.config.sync.CleverTapHeaderInterceptor;
import app.config2.AppServices;
import app.context5.AppContextHolder;
import app.core.CoreModule;
import app.deeplink2.ShareUrlApi;
import app.dependencies.DependencyHolder;
import app.di2.AppDependencies;
import app.factory.UserConfigPreferences;
import ftue.data.FtueSharedPreferences;
import app.imageloader.GlideImageLoader;
import app.images.ImageLoaderModule;
import storyrequest.ImageStoryRequestFactory;
import app.mediasession.MediaSessionHolder;
import app.cyvonia.NotificationNewsFeedApi;
import app.settingsmodule.NotificationSettingsModule;
import app.share.ShareManager;
import app.di.viewmodel.SubscriptionDataSource;
import app.subscription.api.SubscriptionApi;
import app.ui.text.TextResources;
import app.userconfig2.UserConfigProvider;
import app.videofeed3.VideoDetailPreferences;
import epaper.api2.EpaperApi;
import image.story.remote.ImageStoryApiService;
import notificationsettings.NotificationSettingsApi;
import beldanor.data.QrInfoApiService;

/**
 * Merged factory: {@code index} selects the binding that {@link #get()} provides,
 * {@code owner} is the module it comes from and {@code provider} supplies its dependency.
 * The bare {@code getClass()} calls are null checks on the module.
 */
public final class AppServiceFactory implements dagger.internal.Factory {
    /**
     * Fixed at construction, it decides both which owner type the casts expect and what get()
     * returns; for example, 9 yields a VideoDetailPreferences built from the provided Context.
     */
    public final int index;
    /**
     * Held as Object and cast in each branch, so it must be an instance of the module type that
     * the chosen index names.
     */
    public final Object owner;
    /**
     * Queried again on every get(), and its result is cast to what the chosen branch expects: a
     * Context, an Application, a retrofit2.Retrofit, a UserConfigProvider or an ExoPlayer.
     */
    public final javax.inject.Provider provider;

    public AppServiceFactory(Object owner, javax.inject.Provider provider, int index) {
        this.index = index;
        this.owner = owner;
        this.provider = provider;
    }

    /**
     * Holds the two branches that yield SubscriptionApi, and they differ only in the owner cast.
     * Index 3 expects a SubscriptionDataSource, and any other index, such as 15, expects the
     * context5 AppContextHolder; both then ask the provided object's b for SubscriptionApi.
     */
    public final SubscriptionApi createSubscriptionApi() {
        switch (this.index) {
            case 3: {
                SubscriptionDataSource subscriptionDataSource = (SubscriptionDataSource) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                subscriptionDataSource.getClass();
                Object api = retrofit.create(SubscriptionApi.class);
                return (SubscriptionApi) api;
            }
            default: {
                AppContextHolder appContextHolder = (AppContextHolder) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                appContextHolder.getClass();
                Object api = retrofit.create(SubscriptionApi.class);
                return (SubscriptionApi) api;
            }
        }
    }

    @Override
    public final Object get() {
        // Indexes 0 to 14 each have a branch. Index 3, and any other value such as 15 or -1, is
        // answered by createSubscriptionApi.
        switch (this.index) {
            case 0: {
                UserConfigModule userConfigModule = (UserConfigModule) this.owner;
                // The dependency is fetched before the owner's null check, so the provider does
                // its work even when the owner turns out to be null.
                Application application = (Application) this.provider.get();
                userConfigModule.getClass();
                return new UserConfigPreferences(application);
            }
            case 1: {
                // The image loader module or the e-paper reader's context module: only null-checked
                Object imageLoaderModule = this.owner;
                Context context = (Context) this.provider.get();
                imageLoaderModule.getClass();
                return GlideImageLoader.Companion.getInstance(context);
            }
            case 2: {
                AppDependencies appDependencies = (AppDependencies) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                appDependencies.getClass();
                Object api = retrofit.create(EpaperApi.class);
                return (EpaperApi) api;
            }
            case 3:
                return createSubscriptionApi();
            case 4: {
                ImageStoryRequestFactory imageStoryRequestFactory = (ImageStoryRequestFactory) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                imageStoryRequestFactory.getClass();
                Object api = retrofit.create(ImageStoryApiService.class);
                return (ImageStoryApiService) api;
            }
            case 5: {
                AppServices appServices = (AppServices) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                appServices.getClass();
                Object api = retrofit.create(NotificationNewsFeedApi.class);
                return (NotificationNewsFeedApi) api;
            }
            case 6: {
                NotificationSettingsModule notificationSettingsModule = (NotificationSettingsModule) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                notificationSettingsModule.getClass();
                Object api = retrofit.create(NotificationSettingsApi.class);
                return (NotificationSettingsApi) api;
            }
            case 7: {
                AppServices appServices = (AppServices) this.owner;
                Context context = (Context) this.provider.get();
                appServices.getClass();
                // The provided Context must also implement TextResources, otherwise this cast
                // throws; the title then passes through Preconditions.checkNotNullFromProvides before it is returned.
                String title = ((TextResources) context).getTitle();
                dagger.internal.Preconditions.checkNotNullFromProvides(title);
                return title;
            }
            case 8: {
                DependencyHolder dependencyHolder = (DependencyHolder) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                dependencyHolder.getClass();
                Object api = retrofit.create(QrInfoApiService.class);
                return (QrInfoApiService) api;
            }
            case 9: {
                CoreModule coreModule = (CoreModule) this.owner;
                Context context = (Context) this.provider.get();
                coreModule.getClass();
                return new VideoDetailPreferences(context);
            }
            case 10: {
                ShareManager shareManager = (ShareManager) this.owner;
                Context context = (Context) this.provider.get();
                shareManager.getClass();
                return new FtueSharedPreferences(context);
            }
            case 11: {
                app.context2.AppContextHolder appContextHolder = (app.context2.AppContextHolder) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                appContextHolder.getClass();
                Object api = retrofit.create(BookmarkCountApi.class);
                return (BookmarkCountApi) api;
            }
            case 12: {
                app.di4.AppDependencies appDependencies = (app.di4.AppDependencies) this.owner;
                // Here the provider yields the UserConfigProvider, while the Context comes from
                // the owner's own context field rather than from the provider.
                UserConfigProvider userConfigProvider = (UserConfigProvider) this.provider.get();
                appDependencies.getClass();
                Context applicationContext = appDependencies.context.getApplicationContext();
                return new CleverTapHeaderInterceptor(applicationContext, userConfigProvider);
            }
            case 13: {
                gw.e0_2 deepLinkModule = (gw.e0_2) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                deepLinkModule.getClass();
                Object api = retrofit.create(ShareUrlApi.class);
                return (ShareUrlApi) api;
            }
            case 14: {
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.owner;
                // The ExoPlayer comes from the provider, while the launch intent, the pending
                // intent and the session builder all use the owner's context field.
                ExoPlayer exoPlayer = (ExoPlayer) this.provider.get();
                mediaSessionHolder.getClass();
                // getLaunchIntentForPackage returns null when the package declares no launcher
                // activity. In that case pendingIntent stays null and the session is built without
                // a session activity.
                Intent launchIntentForPackage = mediaSessionHolder.context.getPackageManager().getLaunchIntentForPackage(mediaSessionHolder.context.getPackageName());
                PendingIntent pendingIntent = null;
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The pending intent wraps this package's own launch intent, so a controller
                    // that opens the session activity starts this app's launch screen.
                    pendingIntent = PendingIntent.getActivity(mediaSessionHolder.context, 1001, launchIntentForPackage, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }
                Bundle bundle = new Bundle();
                // These two extras ask controllers to keep room for the skip-to-previous and
                // skip-to-next buttons even while those actions are unavailable.
                bundle.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true);
                bundle.putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true);
                Context context = mediaSessionHolder.context;
                MediaSession.Builder builder = new MediaSession.Builder(context, exoPlayer);
                if (pendingIntent != null) {
                    builder.setSessionActivity(pendingIntent);
                }
                // A new MediaSession is built on each get(), so repeated calls yield separate
                // sessions over the same provided player.
                MediaSession build = builder.setExtras(bundle).build();
                return build;
            }
            default:
                // Any index without its own branch, such as 15, is answered by the
                // AppContextHolder branch of createSubscriptionApi.
                return createSubscriptionApi();
        }
    }
}

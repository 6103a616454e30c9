/*
 * Supplies one of fourteen bindings, chosen by the index set at construction. They include API
 * interfaces obtained from the provided retrofit2.Retrofit object's b, preferences stores, an image request
 * handler, a fixed explore entry for the e-paper category, a podcast notification manager and an
 * image loader. get() casts the owner to the type its branch names, fetches the dependency and
 * builds the value again on each call. Indexes 0 to 12 have their own branches, and every other
 * value, such as 13 or -1, reaches the default image-loader branch.
 */
package app.di.providers2;

import android.app.Application;
import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.bhaskar.divyamarathi.R;
import com.valbeto.features.explore.data.repository.Meta;
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity;

import app.config2.AppServices;
import app.di4.JsonConfigurator;
import app.context4.ContextHolder;
import app.context5.AppContextHolder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.Json;
import app.deeplink4.DeepLinkLaunchData;
import app.dependencies.DependencyHolder;
import app.di2.AppDependencies;
import app.download4.FileDownloader;
import app.epaper.imagerequest.ImageRequestHandler;
import ftue.data.FtueSharedPreferences;
import app.imageloader.GlideImageLoader;
import app.images.ImageLoaderModule;
import app.injection.CountryApi;
import app.locationselection.api.LocationSelectionApi;
import app.login3.LoginSharedPreferences;
import app.magazine.MagazineModule;
import app.mediasession.MediaSessionHolder;
import migration.MigrationHolder;
import daltario.PodcastNotificationManager;
import app.series.SeriesApi;
import app.share.ShareManager;
import app.subscription.api.SubscriptionApi;
import di.factories.MagazineApiService;
import feed.boundary.VideoFeedApi;
import beldanor.data.QrScanApiService;

/**
 * Merged factory: {@code index} selects the binding that {@link #get()} provides,
 * {@code owner} is the module it comes from and {@code provider} supplies its dependency.
 * The bare {@code getClass()} calls are null checks on the module.
 */
public final class AppApiFactory implements dagger.internal.Factory {
    /**
     * Picks the branch in get(); for example, 11 expects a MigrationHolder owner and an
     * Application from the provider, and returns LoginSharedPreferences.
     */
    public final int index;
    public final Object owner;
    /**
     * Called once per get(), and what it must yield depends on the index. The API branches need a
     * retrofit2.Retrofit, 1 needs a FileDownloader, 11 an Application, 12 an ExoPlayer, and every other
     * branch a Context.
     */
    public final javax.inject.Provider provider;

    public AppApiFactory(Object owner, javax.inject.Provider provider, int index) {
        this.index = index;
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                UserConfigModule userConfigModule = (UserConfigModule) this.owner;
                // The provider runs before the owner's null check, so a null owner still triggers
                // the provider's work before the call fails.
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                userConfigModule.getClass();
                Object api = retrofit.create(CountryApi.class);
                return (CountryApi) api;
            }
            case 1: {
                // The image loader module or the e-paper reader's context module: only null-checked
                Object imageLoaderModule = this.owner;
                FileDownloader fileDownloader = (FileDownloader) this.provider.get();
                imageLoaderModule.getClass();
                return ImageRequestHandler.Companion.create(fileDownloader);
            }
            case 2: {
                AppDependencies appDependencies = (AppDependencies) this.owner;
                Context context = (Context) this.provider.get();
                appDependencies.getClass();
                return new FtueSharedPreferences(context);
            }
            case 3: {
                MagazineModule magazineModule = (MagazineModule) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                magazineModule.getClass();
                Object api = retrofit.create(MagazineApiService.class);
                return (MagazineApiService) api;
            }
            case 4: {
                AppDependencies appDependencies = (AppDependencies) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                appDependencies.getClass();
                Object api = retrofit.create(SubscriptionApi.class);
                return (SubscriptionApi) api;
            }
            case 5: {
                AppServices appServices = (AppServices) this.owner;
                Context context = (Context) this.provider.get();
                appServices.getClass();
                // The provided Context is used only for the category title string. The meta column
                // is what the configured Json's encodeToString returns for Meta's serializer and a freshly
                // constructed Meta, so its content follows Meta's defaults.
                Json json = JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE.getJSON_CONFIG());
                Meta meta = new Meta();
                String title = context.getString(R.string.category_epaper_title);
                String encodedMeta = json.encodeToString(Meta.Companion.serializer(), meta);
                // The id -101 and the name "Epaper" are literals, so every call yields an entity
                // with the same identity; only the title varies with the Context's resources.
                return new ExploreDataEntity(-101L, "Epaper", title, encodedMeta);
            }
            case 6: {
                ContextHolder contextHolder = (ContextHolder) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                contextHolder.getClass();
                Object api = retrofit.create(LocationSelectionApi.class);
                return (LocationSelectionApi) api;
            }
            case 7: {
                DependencyHolder dependencyHolder = (DependencyHolder) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                dependencyHolder.getClass();
                Object api = retrofit.create(QrScanApiService.class);
                return (QrScanApiService) api;
            }
            case 8: {
                DeepLinkLaunchData deepLinkLaunchData = (DeepLinkLaunchData) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                deepLinkLaunchData.getClass();
                Object api = retrofit.create(SeriesApi.class);
                return (SeriesApi) api;
            }
            case 9: {
                ShareManager shareManager = (ShareManager) this.owner;
                retrofit2.Retrofit retrofit = (retrofit2.Retrofit) this.provider.get();
                shareManager.getClass();
                Object api = retrofit.create(VideoFeedApi.class);
                return (VideoFeedApi) api;
            }
            case 10: {
                app.context2.AppContextHolder appContextHolder = (app.context2.AppContextHolder) this.owner;
                Context context = (Context) this.provider.get();
                appContextHolder.getClass();
                // The owner is the context2 AppContextHolder, but the returned object is a
                // separate app.net.AppContextHolder that wraps the provided Context.
                return new app.net.AppContextHolder(context);
            }
            case 11: {
                MigrationHolder migrationHolder = (MigrationHolder) this.owner;
                Application application = (Application) this.provider.get();
                migrationHolder.getClass();
                return new LoginSharedPreferences(application);
            }
            case 12: {
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.owner;
                ExoPlayer exoPlayer = (ExoPlayer) this.provider.get();
                mediaSessionHolder.getClass();
                // The owner's context field, not a provided Context, is passed to the notification
                // manager along with the provided ExoPlayer.
                Context context = mediaSessionHolder.context;
                return new PodcastNotificationManager(context, exoPlayer);
            }
            // Reached by any index above 12 or below 0, and the owner must then be the context5
            // AppContextHolder.
            default: {
                AppContextHolder appContextHolder = (AppContextHolder) this.owner;
                Context context = (Context) this.provider.get();
                appContextHolder.getClass();
                return GlideImageLoader.Companion.getInstance(context);
            }
        }
    }
}

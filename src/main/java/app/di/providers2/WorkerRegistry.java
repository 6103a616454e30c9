/*
 * Wires worker factories into the application. The constructor builds one factory per worker type,
 * and inject installs them on a DBApplication as a class-to-factory map wrapped in
 * MapWorkerFactory. All thirteen factories share a single DataProvider, so each pulls the same
 * dependency from the ProviderHolder. Only the user-preference sync factory also receives a
 * ConfigProvider over the AppComponent. The constructor must run before inject, because inject
 * reads the factory fields the constructor fills.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.work.MapWorkerFactory;
import com.valbeto.DBApplication;
import com.valbeto.epaper.work.DeleteEpaperImageFilesWorker;
import com.valbeto.epaper.work.DeleteEpaperImageFilesWorkerFactory;
import com.valbeto.features.newsfeed.work.NewsFeedSyncWorker;
import com.valbeto.features.newsfeed.work.NewsFeedSyncWorker_Factory_Factory;
import com.valbeto.features.rewardsreferral.work.ReferralRewardsValidationWorker;
import com.valbeto.features.rewardsreferral.work.ReferralRewardsValidationWorkerFactory;
import com.valbeto.features.videofeed.work.DeleteVideoDetailWorker;
import com.valbeto.features.videofeed.work.DeleteVideoDetailWorkerFactory;
import com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorker;
import com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorkerFactory;
import com.valbeto.libraries.core.alrera.work.NonDBSampleApisTrackingWorker;
import com.valbeto.libraries.core.alrera.work.NonDbSampleApisTrackingWorkerFactory;
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker;
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorkerFactory;
import com.valbeto.libraries.rewardcommons.work.RewardsBannerRefreshWorker;
import com.valbeto.libraries.rewardcommons.work.RewardsBannerRefreshWorkerFactory;
import com.valbeto.libraries.subscriptioncommons.work.SyncSubscriptionStatusWorker;
import com.valbeto.libraries.subscriptioncommons.work.SyncSubscriptionStatusWorkerFactory;
import com.valbeto.libraries.usersync.work.UserPreferenceSyncWorker;
import com.valbeto.libraries.usersync.work.UserPreferenceSyncWorkerFactory;
import com.valbeto.notification.work.NotificationBatchTrackingWorker;
import com.valbeto.notification.work.NotificationBatchTrackingWorkerFactory;
import com.valbeto.notification.work.RefreshStickyNotificationWorker;
import com.valbeto.notification.work.RefreshStickyNotificationWorkerFactory;
import com.valbeto.notification.work.StickyNotificationWorker;
import com.valbeto.notification.work.StickyNotificationWorkerFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import preferences.AppPreferences;
import com.google.common.collect.ImmutableMap;
import kotlinx.coroutines.CoroutineDispatcher;

public final class WorkerRegistry {
    /**
     * Single provider handed to every factory below; replacing this field after construction does
     * not reach factories already built.
     */
    public DataProvider dataProvider;
    public NewsFeedSyncWorker_Factory_Factory newsFeedSyncWorkerFactory;
    public StickyNotificationWorkerFactory stickyNotificationWorkerFactory;
    public RefreshStickyNotificationWorkerFactory refreshStickyNotificationWorkerFactory;
    public DeleteEpaperImageFilesWorkerFactory deleteEpaperImageFilesWorkerFactory;
    public ReferralRewardsValidationWorkerFactory referralRewardsValidationWorkerFactory;
    public RewardsBannerRefreshWorkerFactory rewardsBannerRefreshWorkerFactory;
    public RefreshBottomSheetDataWorkerFactory refreshBottomSheetDataWorkerFactory;
    public UpdateUserConfigWorkerFactory updateUserConfigWorkerFactory;
    public UserPreferenceSyncWorkerFactory userPreferenceSyncWorkerFactory;
    public SyncSubscriptionStatusWorkerFactory syncSubscriptionStatusWorkerFactory;
    public DeleteVideoDetailWorkerFactory deleteVideoDetailWorkerFactory;
    public NonDbSampleApisTrackingWorkerFactory nonDbSampleApisTrackingWorkerFactory;
    public NotificationBatchTrackingWorkerFactory notificationBatchTrackingWorkerFactory;

    /**
     * Takes the AppComponent only for the ConfigProvider, and the ProviderHolder for the shared
     * DataProvider.
     */
    public WorkerRegistry(AppComponent appComponent, ProviderHolder providerHolder) {
        // Created once and stored before any factory is built, because each factory constructor
        // takes it.
        DataProvider dataProvider = new DataProvider(providerHolder);
        this.dataProvider = dataProvider;
        // This one comes from a static create method rather than a constructor, and it receives
        // the same DataProvider.
        this.newsFeedSyncWorkerFactory = NewsFeedSyncWorker_Factory_Factory.create(dataProvider);
        // The remaining factories take the shared provider through this.dataProvider, which is the
        // same object as the local used above.
        this.stickyNotificationWorkerFactory = new StickyNotificationWorkerFactory(this.dataProvider);
        this.refreshStickyNotificationWorkerFactory = new RefreshStickyNotificationWorkerFactory(this.dataProvider);
        this.deleteEpaperImageFilesWorkerFactory = new DeleteEpaperImageFilesWorkerFactory(this.dataProvider);
        this.referralRewardsValidationWorkerFactory = new ReferralRewardsValidationWorkerFactory(this.dataProvider);
        this.rewardsBannerRefreshWorkerFactory = new RewardsBannerRefreshWorkerFactory(this.dataProvider);
        this.refreshBottomSheetDataWorkerFactory = new RefreshBottomSheetDataWorkerFactory(this.dataProvider);
        this.updateUserConfigWorkerFactory = new UpdateUserConfigWorkerFactory(this.dataProvider);
        // This is the only factory with a second dependency: a ConfigProvider that reads
        // AppPreferences from the AppComponent on each get.
        this.userPreferenceSyncWorkerFactory = new UserPreferenceSyncWorkerFactory(this.dataProvider, new ConfigProvider(appComponent));
        this.syncSubscriptionStatusWorkerFactory = new SyncSubscriptionStatusWorkerFactory(this.dataProvider);
        this.deleteVideoDetailWorkerFactory = new DeleteVideoDetailWorkerFactory(this.dataProvider);
        this.nonDbSampleApisTrackingWorkerFactory = new NonDbSampleApisTrackingWorkerFactory(this.dataProvider);
        this.notificationBatchTrackingWorkerFactory = new NotificationBatchTrackingWorkerFactory(this.dataProvider);
    }

    /** Fills the application's injected fields, including the worker factory map. */
    public final void inject(Object object) {
        // Throws ClassCastException unless the object is a DBApplication. Every call assigns both
        // fields again.
        DBApplication application = (DBApplication) object;
        ImmutableMap emptyMap = ImmutableMap.of();
        application.mapFactory = dagger.android.DispatchingAndroidInjector_Factory.newInstance(emptyMap, emptyMap);
        // The 13 here and in the builder constructor equals the number of worker entries added
        // below.
        br.a_2.k(13, "expectedSize");
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
        // Each entry pairs a worker class with the factory field built for it in the constructor.
        // A field that is built but not added here is never passed on by inject.
        builder.put(NewsFeedSyncWorker.class, newsFeedSyncWorkerFactory);
        builder.put(StickyNotificationWorker.class, stickyNotificationWorkerFactory);
        builder.put(RefreshStickyNotificationWorker.class, refreshStickyNotificationWorkerFactory);
        builder.put(DeleteEpaperImageFilesWorker.class, deleteEpaperImageFilesWorkerFactory);
        builder.put(ReferralRewardsValidationWorker.class, referralRewardsValidationWorkerFactory);
        builder.put(RewardsBannerRefreshWorker.class, rewardsBannerRefreshWorkerFactory);
        builder.put(RefreshBottomSheetDataWorker.class, refreshBottomSheetDataWorkerFactory);
        builder.put(UpdateUserConfigWorker.class, updateUserConfigWorkerFactory);
        builder.put(UserPreferenceSyncWorker.class, userPreferenceSyncWorkerFactory);
        builder.put(SyncSubscriptionStatusWorker.class, syncSubscriptionStatusWorkerFactory);
        builder.put(DeleteVideoDetailWorker.class, deleteVideoDetailWorkerFactory);
        builder.put(NonDBSampleApisTrackingWorker.class, nonDbSampleApisTrackingWorkerFactory);
        builder.put(NotificationBatchTrackingWorker.class, notificationBatchTrackingWorkerFactory);
        // The builder's result becomes the ImmutableMap that MapWorkerFactory is constructed with.
        ImmutableMap workerFactories = builder.build();
        // Assigned last, after every entry is in the map, so the application never receives a
        // partly built map from this call.
        application.workerFactory = new MapWorkerFactory(workerFactories);
    }

    /**
     * Looks up AppPreferences through the AppComponent on every get, without caching, and throws
     * if the component returns null.
     */
    public static final class ConfigProvider implements Provider {
        public final AppComponent component;

        public ConfigProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            AppPreferences config = component.getConfig();
            Preconditions.checkNotNullFromComponent(config);
            return config;
        }
    }

    /**
     * Returns the ProviderHolder's getDefaultScope value on every get. The lookup is repeated each
     * time, and a null result throws at the component null check.
     */
    public static final class DataProvider implements Provider {
        public final ProviderHolder component;

        public DataProvider(ProviderHolder providerHolder) {
            this.component = providerHolder;
        }

        @Override
        public final Object get() {
            // The value is typed CoroutineDispatcher even though it comes from getDefaultScope; callers
            // of get receive it as Object.
            CoroutineDispatcher dispatcher = component.getDefaultScope();
            Preconditions.checkNotNullFromComponent(dispatcher);
            return dispatcher;
        }
    }
}

/*
 * Acts as one switch-driven factory: each instance pairs a module object with one upstream
 * dependency and an integer id, and get() uses the id to choose what to build. Most branches cast
 * module to one module class, read the dependency through its get(), and then either build a store
 * from a Context or pass an interface class to the b method of a Retrofit value. Ids 3, 6 and 7 go
 * through provideSubscriptionApi, and ids 4 and 9 go through provideStorage. Every id outside 0 to
 * 15 falls to the player branch. No field of this class caches results, so each get() call repeats
 * the work, except the player, which is kept in a static field.
 */
package app.di5;

import android.app.Application;
import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import activities.ActivitiesApiService;
import app.di4.AuthModule;
import app.notifications.storage.ContextHolder;
import app.download4.FileDownloadHelper2;
import app.notifications.store.NotificationStore;
import app.screen.ScreenContext;
import app.share.ShareHelper;
import app.share.di.ShareModule;
import app.subscription.SubscriptionModule;
import app.subscription.api.SubscriptionApi;
import app.subscription.di.SubscriptionApiModule;
import assets.AssetSource;
import app.auth.api.AuthApi;
import bottomsheet.BottomSheetModule;
import bottomsheet2.BottomSheetApi;
import migration.MigrationHolder;
import errors.ErrorMessageProvider2;
import errors.di.ErrorModule;
import explore.ExploreModule;
import explore.api.ExploreApi;
import dagger.internal.Factory;
import app.support.DeepLinks;
import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;
import phonenumbers.MetadataRepository;
import coroutines.CoroutinesModule;
import app.mediasession.MediaSessionHolder;
import preferences.PreferenceModule;
import preferences.PreferenceStore;
import rewards.RewardsBannerApi;
import settings.SettingsModule;
import app.notification2.AutoStartSettingsPref;
import storage.PreferenceStorage;

import java.util.logging.Logger;

import retrofit2.Retrofit;

public final class ModuleProvider implements Factory {

  // Selects which binding this factory provides.
  public final int id;
  /**
   * Every branch casts this to the class that branch expects, so an id paired with the wrong
   * module fails with ClassCastException.
   */
  public final Object module;
  /**
   * Read through get() on every request; the result is cast to Context, Application, Retrofit or
   * AudioAttributes, depending on the id.
   */
  public final javax.inject.Provider dependency;

  public ModuleProvider(Object obj, javax.inject.Provider provider, int i) {
    this.id = i;
    this.module = obj;
    this.dependency = provider;
  }

  /**
   * Id 9 is not a case in provideStorage, so it reaches the default branch there, which expects a
   * ScreenContext just as passed here.
   */
  public static ModuleProvider createStorageProvider(ScreenContext screenContext, javax.inject.Provider provider) {
    return new ModuleProvider(screenContext, provider, 9);
  }

  /**
   * Id 16 matches no case in get(), so this instance always lands in the default player branch,
   * which needs a PlayerDependencies module and an AudioAttributes dependency.
   */
  public static ModuleProvider createPlayerProvider(MediaSessionHolder playerDependencies, javax.inject.Provider provider) {
    return new ModuleProvider(playerDependencies, provider, 16);
  }

  /**
   * The three branches differ only in which module class they cast to, and each asks the Retrofit
   * value for a SubscriptionCommonApi. For example, id 7 matches no case here, so it takes the
   * default branch and casts module to SubscriptionApiModule.
   */
  public final SubscriptionApi provideSubscriptionApi() {
    switch (this.id) {
      case 3:
        {
          SubscriptionModule module = (SubscriptionModule) this.module;
          Retrofit retrofit = (Retrofit) this.dependency.get();
          // Calling getClass() on a null module throws NullPointerException, so a missing module
          // fails here before its result is used.
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = retrofit.create(SubscriptionApi.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SubscriptionCommonApi::class.java)");
          return (SubscriptionApi) api;
        }
      case 6:
        {
          ExploreModule module = (ExploreModule) this.module;
          Retrofit retrofit = (Retrofit) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = retrofit.create(SubscriptionApi.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SubscriptionCommonApi::class.java)");
          return (SubscriptionApi) api;
        }
      default:
        {
          SubscriptionApiModule module = (SubscriptionApiModule) this.module;
          Retrofit retrofit = (Retrofit) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = retrofit.create(SubscriptionApi.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(SubscriptionCommonApi::class.java)");
          return (SubscriptionApi) api;
        }
    }
  }

  /**
   * Id 4 expects an ExploreModule, while 9 and any other id fall to the default and expect a
   * ScreenContext; both build a new PreferenceStorage from the Context on each call.
   */
  public final PreferenceStorage provideStorage() {
    switch (this.id) {
      case 4:
        {
          ExploreModule module = (ExploreModule) this.module;
          Context context = (Context) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "appContext");
          return new PreferenceStorage(context);
        }
      default:
        {
          ScreenContext module = (ScreenContext) this.module;
          Context context = (Context) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "appContext");
          return new PreferenceStorage(context);
        }
    }
  }

  @Override
  public final Object get() {
    switch (this.id) {
      case 0:
        {
          ContextHolder module = (ContextHolder) this.module;
          Context context = (Context) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "appContext");
          // Unlike the other Context branches, this one calls a getInstance instead of a
          // constructor: the e-paper reader's page downloader, the FileDownloader its graph asks for.
          return FileDownloadHelper2.Companion.getInstance(context);
        }
      case 1:
        {
          ExploreModule module = (ExploreModule) this.module;
          Retrofit retrofit = (Retrofit) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = retrofit.create(ExploreApi.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ExploreDataApi::class.java)");
          return (ExploreApi) api;
        }
      case 2:
        {
          ErrorModule module = (ErrorModule) this.module;
          Context context = (Context) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "appContext");
          return new ErrorMessageProvider2(context);
        }
      case 3:
        return provideSubscriptionApi();
      case 4:
        return provideStorage();
      case 5:
        {
          SettingsModule module = (SettingsModule) this.module;
          Context context = (Context) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
          return new AutoStartSettingsPref(context);
        }
      case 6:
        return provideSubscriptionApi();
      case 7:
        return provideSubscriptionApi();
      case 8:
        {
          PreferenceModule module = (PreferenceModule) this.module;
          Context context = (Context) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
          return new PreferenceStore(context);
        }
      case 9:
        return provideStorage();
      case 10:
        {
          ShareModule module = (ShareModule) this.module;
          Context context = (Context) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
          return new ShareHelper(context);
        }
      case 11:
        {
          BottomSheetModule module = (BottomSheetModule) this.module;
          Retrofit retrofit = (Retrofit) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = retrofit.create(BottomSheetApi.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(BottomSheetApiService::class.java)");
          return (BottomSheetApi) api;
        }
      case 12:
        {
          MigrationHolder module = (MigrationHolder) this.module;
          // The dependency is cast to Application, not just Context, so pairing id 12 with a plain
          // Context source fails with ClassCastException.
          Context context = (Application) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "app");
          Logger logger = MetadataRepository.logger;
          // The chain is built in order: an AssetSource over the app's assets feeds
          // QuareVelInitializer, whose nameProvider and parser, plus the same AssetSource,
          // build the MetadataSourceImpl handed to MetadataRepository.
          AssetSource assetSource = new AssetSource(context.getAssets(), 11);
          DefaultMetadataDependenciesProvider initializer = DefaultMetadataDependenciesProvider.getInstance();
          com.google.i18n.phonenumbers.metadata.source.MetadataSourceImpl metadataSource = new com.google.i18n.phonenumbers.metadata.source.MetadataSourceImpl(initializer.getPhoneNumberMetadataFileNameProvider(), assetSource, initializer.getMetadataParser());
          return new MetadataRepository(metadataSource, bm.a_2.o());
        }
      case 13:
        {
          AuthModule module = (AuthModule) this.module;
          Retrofit retrofit = (Retrofit) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = retrofit.create(AuthApi.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(AuthAPIService::class.java)");
          return (AuthApi) api;
        }
      case 14:
        {
          DeepLinks module = (DeepLinks) this.module;
          Retrofit retrofit = (Retrofit) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = retrofit.create(RewardsBannerApi.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(RewardsB\u2026erApiService::class.java)");
          return (RewardsBannerApi) api;
        }
      case 15:
        {
          MigrationHolder module = (MigrationHolder) this.module;
          Retrofit retrofit = (Retrofit) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
          Object api = retrofit.create(ActivitiesApiService.class);
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(Activiti\u2026ntApiService::class.java)");
          return (ActivitiesApiService) api;
        }
      // Any id not listed above ends here, including 16 from createPlayerProvider and any negative
      // id.
      default:
        {
          MediaSessionHolder module = (MediaSessionHolder) this.module;
          AudioAttributes attributes = (AudioAttributes) this.dependency.get();
          module.getClass();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributes, "audioAttributes");
          // The player's Context comes from module.appContext; the dependency supplies only the
          // audio attributes.
          Context appContext = module.appContext;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
          // One shared player instance, built on first request.
          if (CoroutinesModule.exoPlayer == null) {
            // The static field is shared by every ModuleProvider, so attributes passed on later
            // calls are ignored once the player exists. The player handles audio focus with the
            // given attributes, pauses when output becomes noisy, and seeks 10000 ms in each
            // direction.
            ExoPlayer player = new ExoPlayer.Builder(appContext).setAudioAttributes(attributes, true)
                .setHandleAudioBecomingNoisy(true).setTrackSelector(new DefaultTrackSelector(appContext))
                .setSeekForwardIncrementMs(10000L).setSeekBackIncrementMs(10000L).build();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(player, "Builder(appContext)\n    \u2026\n                .build()");
            CoroutinesModule.exoPlayer = player;
          }
          ExoPlayer exoPlayer = CoroutinesModule.exoPlayer;
          if (exoPlayer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
          }
          return exoPlayer;
        }
    }
  }
}

/*
 * Dagger factory shared by many bindings. The id picks both the expected module type and what get
 * returns, so a mismatched module throws ClassCastException at get. Context and screen info
 * lookups go through context and host, whose switch labels cover only some ids and send the rest
 * to a default branch. Most cases return a non-null-checked field. A few build new objects per
 * call, and the highest ids open a lazily created, process-wide web database.
 */
package app.di.providers2;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.bookmark.domain.BookmarkDataComponent;
import app.config.flags.RemoteConfigFlag;
import app.config2.AppServices;
import app.context6.ContextHolder;
import app.deeplink5.UserProfileDeepLinkHandler;
import app.features.FeatureRegistry;
import app.feedback2.FeedbackHelper;
import app.login.domain.LoginScreenInfo;
import app.profile.domain.PostJobConfig;
import app.screen.ScreenContext;
import app.ui.base.ScreenInfo;
import app.database.AppContextModule;
import basecontext.BaseContextModule;
import com.valbeto.libraries.webbridge.data.datasource.local.database.WebDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import epaper.work.EpaperWorkDependencies;
import featureflags.providers.FeatureFlagProvider;
import storyrequest.ImageStoryRequestFactory;
import kotlin.jvm.internal.Intrinsics;
import playback.ApplicationContextHolder;
import app.network.result.NetworkConfig;
import webbridge.WebBridgeDbModule;

import java.util.concurrent.CopyOnWriteArrayList;

/** Shared factory; {@link #id} selects which dependency is taken from {@link #module}. */
public final class DatabaseProvider implements Factory {
    public final int id;
    public final Object module;

    public DatabaseProvider(Object module, int id) {
        this.id = id;
        this.module = module;
    }

    public final Context context() {
        // get calls this for ids 1, 2, 5, 6, 13 and 14; only 14 reaches the default and reads
        // BaseContextModule.
        switch (id) {
            case 1: {
                Context context = ((app.di2.AppDependencies) module).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            case 2: {
                Context context = ((EpaperWorkDependencies) module).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            case 5: {
                Context context = ((ApplicationContextHolder) module).getContext();
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            case 6: {
                Context context = ((AppContextModule) module).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            case 13: {
                Context context = ((ContextHolder) module).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            default: {
                Context context = ((BaseContextModule) module).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
        }
    }

    public final ScreenInfo host() {
        // get uses this for ids 4, 8 and 11, so 11 takes the default branch and reads
        // app.categorygrid.AppDependencies.
        switch (id) {
            case 4: {
                ScreenInfo screenInfo = ((AppServices) module).getConfig();
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            case 8: {
                ScreenInfo screenInfo = ((ImageStoryRequestFactory) module).screenInfo;
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            default: {
                ScreenInfo screenInfo = ((app.categorygrid.AppDependencies) module).screenInfo;
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
        }
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                // Returns the Application itself, not its application context.
                Application application = ((AppContext) module).application;
                Preconditions.checkNotNullFromProvides(application);
                return application;
            }
            case 1:
                return context();
            case 2:
                return context();
            case 3: {
                app.di2.AppDependencies appDependencies = (app.di2.AppDependencies) module;
                // BookmarkDataComponent comes from its companion's getInstance with the module's
                // context, which is not null-checked here.
                return BookmarkDataComponent.Companion.getInstance(appDependencies.context);
            }
            case 4:
                return host();
            case 5:
                return context();
            case 6:
                return context();
            case 7: {
                // Unlike the host cases, this returns the whole LoginScreenInfo, not its screen
                // info.
                LoginScreenInfo loginScreenInfo = ((UserProfileDeepLinkHandler) module).getProfileRepository();
                Preconditions.checkNotNullFromProvides(loginScreenInfo);
                return loginScreenInfo;
            }
            case 8:
                return host();
            case 9: {
                ((AppServices) module).getClass();
                CopyOnWriteArrayList<FeatureFlagProvider> providers = FeatureRegistry.featureProviders;
                // Resolved on every call, so each PostJobConfig holds the flag value as of that
                // call; a null result throws when unboxed.
                boolean enabled = FeatureRegistry.resolve(RemoteConfigFlag.IsPostJobFeatureEnabledFlag.INSTANCE);
                return new PostJobConfig(enabled);
            }
            case 10: {
                Context context = ((ScreenContext) module).context;
                // A new FeedbackHelper on each call, built from the screen context without a null
                // check.
                return new FeedbackHelper(context);
            }
            case 11:
                return host();
            case 12: {
                NetworkConfig sharedService = ((app.di4.AppDependencies) module).sessionStore;
                Preconditions.checkNotNullFromProvides(sharedService);
                return sharedService;
            }
            case 13:
                return context();
            case 14:
                return context();
            default: {
                // Every id from 15 up reaches here and returns the one WebDatabase held in a
                // static field, so all such providers share it.
                WebBridgeDbModule dbModule = (WebBridgeDbModule) module;
                WebDatabase.Companion companion = WebDatabase.Companion;
                Context context = dbModule.context;
                companion.getClass();
                // Throws before any locking if the module's context is null.
                Intrinsics.checkNotNullParameter(context, "context");
                // Double-checked lazy creation of the single database instance.
                WebDatabase database = WebDatabase.instance;
                // The unlocked read lets later calls skip synchronization once the instance
                // exists. The second read inside the lock stops two threads that both saw null
                // from each building a database.
                if (database == null) {
                    synchronized (companion) {
                        database = WebDatabase.instance;
                        if (database == null) {
                            // Destructive fallback means Room drops and recreates the tables when
                            // a version change has no migration, so stored web data is lost.
                            RoomDatabase built = Room.databaseBuilder(context, WebDatabase.class, "bhaskar-web-db")
                                    .fallbackToDestructiveMigration().build();
                            Intrinsics.checkNotNullExpressionValue(built, "databaseBuilder(\n       \u2026\n                .build()");
                            // Stored in the static field inside the lock, before it is released,
                            // so a waiting thread's second read finds it.
                            database = WebDatabase.instance = (WebDatabase) built;
                        }
                    }
                }
                return database;
            }
        }
    }
}

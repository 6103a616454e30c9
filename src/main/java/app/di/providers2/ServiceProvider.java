/*
 * Dagger factory shared across unrelated bindings. The id chosen at construction decides which
 * type module is cast to and what get returns, so module must have the type that id expects or get
 * throws ClassCastException. Context and screen info lookups go through context and host, which
 * apply the same non-null check used by provides methods. Some ids build a fresh object on every
 * call instead of reading a field.
 */
package app.di.providers2;

import android.content.Context;

import app.categories.di.AppContextHolder;
import app.config.flags.TestSettingFlag;
import app.config2.AppServices;
import app.deeplink10.CategoryPreferenceDeepLink;
import app.deeplink4.DeepLinkLaunchData;
import app.download4.ContextHolder;
import app.downloader.FileDownloaderChuckerConfig;
import app.features.FeatureRegistry;
import app.imageloader.GlideImageLoader;
import app.net.ThrottleGate;
import app.screen.ScreenContext;
import app.share.ShareTextKt;
import app.ui.base.ScreenInfo;
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import featureflags.providers.FeatureFlagProvider;
import source.ContextSource;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

/** Shared factory; {@link #id} selects which dependency is taken from {@link #module}. */
public final class ServiceProvider implements Factory {
    public final int id;
    public final Object module;

    public ServiceProvider(Object module, int id) {
        this.id = id;
        this.module = module;
    }

    /**
     * Binds a ScreenContext to id 6, which creates a new ShareTextKt on each get.
     */
    public static ServiceProvider of(ScreenContext screenContext) {
        return new ServiceProvider(screenContext, 6);
    }

    public final Context context() {
        // get calls this for ids 0, 2 and 7, so 7 takes the default branch and reads
        // app.categorygrid.AppDependencies.
        switch (id) {
            case 0: {
                Context applicationContext = ((AppContext) module).application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
                return applicationContext;
            }
            case 2: {
                Context context = ((ContextSource) module).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            default: {
                Context context = ((app.categorygrid.AppDependencies) module).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
        }
    }

    public final ScreenInfo host() {
        // get sends ids 3 and 4 here; 4 falls to the default and reads AppContextHolder.
        switch (id) {
            case 3: {
                ScreenInfo screenInfo = ((AppServices) module).getConfig();
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            default: {
                ScreenInfo screenInfo = ((AppContextHolder) module).getSettings();
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
        }
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return context();
            case 1: {
                CategoryPreferenceDeepLinkData deepLinkData = ((CategoryPreferenceDeepLink) module).deepLinkData;
                Preconditions.checkNotNullFromProvides(deepLinkData);
                return deepLinkData;
            }
            case 2:
                return context();
            case 3:
                return host();
            case 4:
                return host();
            case 5: {
                DeepLinkLaunchData deepLinkLaunchData = (DeepLinkLaunchData) module;
                // The image loader comes from the companion's getInstance with the launch data's
                // context, not from a stored field.
                return GlideImageLoader.Companion.getInstance(deepLinkLaunchData.context);
            }
            // Calling getClass on the cast module throws if module is null, so these cases still
            // fail fast even though none of the module's data is used.
            case 6:
                ((ScreenContext) module).getClass();
                return new ShareTextKt();
            case 7:
                return context();
            case 8:
                ((app.di4.AppDependencies) module).getClass();
                return new ThrottleGate();
            default: {
                ((ContextHolder) module).getClass();
                CopyOnWriteArrayList<FeatureFlagProvider> providers = FeatureRegistry.featureProviders;
                // Any id from 9 up lands here. The flag is unboxed from resolve's result, so a
                // null result throws NullPointerException.
                boolean enabled = FeatureRegistry.resolve(TestSettingFlag.FileDownloaderChuckerTestSetting.INSTANCE);
                return new FileDownloaderChuckerConfig(enabled);
            }
        }
    }
}

/*
 * Serves one value per providerIndex from a single stored module object, with no separate provider
 * argument. Most indexes read a field off the module (a Context through context(), a ScreenInfo
 * through screenInfo(), or deep-link data) and pass it through AppUtils.requireNonNullProvides.
 * Others build a fresh object on each call: ContextService, DefaultSettings, AppContextWrapper, a
 * OkHttpClient from its builder, or AudioAttributes. The helpers switch on the same index so that each
 * index lands on the module type it casts to, and any index a helper does not list falls to that
 * helper's default cast.
 */
package app.di5;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;

import app.deeplink5.UserProfileDeepLinkHandler;
import app.deeplink8.BottomSheetDeeplinkHolder;
import app.deps.AppDependencies;
import app.di4.ApplicationModule;
import app.di4.ServiceBundle;
import app.factory4.VideoFeedDeepLinkHolder;
import app.notifications.storage.ContextHolder;
import app.ui.base.ScreenInfo;
import app.util2.AppUtils;
import appcontext.AppContextWrapper;
import app.mediasession.MediaSessionHolder;
import bridge.ContextBridge;
import carrier.ContextCarrier;
import com.valbeto.libraries.actions.data.BottomSheetDeeplinkData;
import com.valbeto.libraries.actions.data.VideoFeedDeepLinkData;
import feature.ScreenInfoCarrier;
import holder.ContextHolderModule;
import java.util.concurrent.TimeUnit;
import modules.ScreenInfoSource;
import panel.ScreenInfoBundle;
import prefs.DefaultSettings;
import screen.info.ScreenInfoHolder;
import section.ScreenInfoStore;
import service.ContextService;
import servicemodule.ContextServiceModule;
import settings.SettingsModule;
import source.ContextSource;
import timeout.TimeoutPreset;
import okhttp3.OkHttpClient;

public final class MultiProvider implements dagger.internal.Factory {
    // Selects which module binding this factory delegates to.
    public final int providerIndex;
    /**
     * Its concrete type is fixed by providerIndex: 0 needs a ContextHolder, 3 a
     * BottomSheetDeeplinkHolder, 17 an AudioScope.
     */
    public final Object dependency;
    /**
     * The pair is not checked here; a mismatched module fails with ClassCastException at the first
     * get().
     */
    public MultiProvider(Object obj, int i) {
        this.providerIndex = i;
        this.dependency = obj;
    }

    /**
     * 17 matches the AudioAttributes branch in get(), whose only use of the module is getClass().
     */
    public static MultiProvider create(MediaSessionHolder audioScope) {
        return new MultiProvider(audioScope, 17);
    }

    /**
     * 0 reads ContextHolder, 7 ContextCarrier, 9 ContextSource, 12 ContextBridge; anything else,
     * including get()'s default for indexes above 17, is read as ContextHolderModule.
     */
    public final Context context() {
        switch (this.providerIndex) {
            case 0:
                {
                    Context context = ((ContextHolder) this.dependency).context;
                    AppUtils.requireNonNullProvides(context);
                    return context;
                }
            case 7:
                {
                    Context context = ((ContextCarrier) this.dependency).context;
                    AppUtils.requireNonNullProvides(context);
                    return context;
                }
            case 9:
                {
                    Context context = ((ContextSource) this.dependency).context;
                    AppUtils.requireNonNullProvides(context);
                    return context;
                }
            case 12:
                {
                    Context context = ((ContextBridge) this.dependency).context;
                    AppUtils.requireNonNullProvides(context);
                    return context;
                }
            default:
                {
                    Context context = ((ContextHolderModule) this.dependency).context;
                    AppUtils.requireNonNullProvides(context);
                    return context;
                }
        }
    }

    /**
     * 1 reads ScreenInfoSource, 2 ScreenInfoCarrier, 4 AppDependencies, 8 ScreenInfoStore, 10
     * ScreenInfoBundle; get() also routes 16 here, which lands on the ScreenInfoHolder default.
     */
    public final ScreenInfo screenInfo() {
        switch (this.providerIndex) {
            case 1:
                {
                    ScreenInfo screenInfo = ((ScreenInfoSource) this.dependency).screenInfo;
                    AppUtils.requireNonNullProvides(screenInfo);
                    return screenInfo;
                }
            case 2:
                {
                    ScreenInfo screenInfo = ((ScreenInfoCarrier) this.dependency).screenInfo;
                    AppUtils.requireNonNullProvides(screenInfo);
                    return screenInfo;
                }
            case 4:
                {
                    ScreenInfo screenInfo = ((AppDependencies) this.dependency).getPreferences();
                    AppUtils.requireNonNullProvides(screenInfo);
                    return screenInfo;
                }
            case 8:
                {
                    ScreenInfo screenInfo = ((ScreenInfoStore) this.dependency).screenInfo;
                    AppUtils.requireNonNullProvides(screenInfo);
                    return screenInfo;
                }
            case 10:
                {
                    ScreenInfo screenInfo = ((ScreenInfoBundle) this.dependency).screenInfo;
                    AppUtils.requireNonNullProvides(screenInfo);
                    return screenInfo;
                }
            default:
                {
                    ScreenInfo screenInfo = ((ScreenInfoHolder) this.dependency).getScreenInfo();
                    AppUtils.requireNonNullProvides(screenInfo);
                    return screenInfo;
                }
        }
    }

    @Override
    public final Object get() {
        switch (this.providerIndex) {
            case 0:
                return context();
            case 1:
                return screenInfo();
            case 2:
                return screenInfo();
            case 3:
                {
                    BottomSheetDeeplinkData deeplinkData = ((BottomSheetDeeplinkHolder) this.dependency).getDeeplinkData();
                    AppUtils.requireNonNullProvides(deeplinkData);
                    return deeplinkData;
                }
            case 4:
                return screenInfo();
            case 5:
                {
                    // Index 5 builds a new ContextService per call from the module's context,
                    // without calling requireNonNullProvides.
                    Context context = ((ContextServiceModule) this.dependency).context;
                    return new ContextService(context);
                }
            case 6:
                // Index 6 returns deepLinkInfo directly, with no requireNonNullProvides call.
                return ((UserProfileDeepLinkHandler) this.dependency).getDeepLinkData();
            case 7:
                return context();
            case 8:
                return screenInfo();
            case 9:
                return context();
            case 10:
                return screenInfo();
            case 11:
                {
                    VideoFeedDeepLinkData videoFeedData = ((VideoFeedDeepLinkHolder) this.dependency).getDeepLinkData();
                    AppUtils.requireNonNullProvides(videoFeedData);
                    return videoFeedData;
                }
            case 12:
                return context();
            case 13:
                {
                    ((SettingsModule) this.dependency).getClass();
                    return new DefaultSettings();
                }
            case 14:
                {
                    // Index 14 wraps the application context of the module's appContext, not
                    // appContext itself.
                    Context applicationContext = ((ApplicationModule) this.dependency).appContext.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "appContext.applicationContext");
                    return new AppContextWrapper(applicationContext);
                }
            case 15:
                {
                    ((ServiceBundle) this.dependency).getClass();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // All three durations come from TimeoutPreset.MEDIUM's seconds in
                    // TimeUnit.SECONDS: the same value goes to the connect, write and read
                    // timeouts.
                    TimeoutPreset preset = TimeoutPreset.MEDIUM;
                    long seconds = preset.getAmount();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(seconds, unit);
                    builder.writeTimeout(preset.getAmount(), unit);
                    builder.readTimeout(preset.getAmount(), unit);
                    // A new OkHttpClient is built on every get(); nothing is cached here.
                    return builder.build();
                }
            case 16:
                return screenInfo();
            case 17:
                {
                    ((MediaSessionHolder) this.dependency).getClass();
                    // C.AUDIO_CONTENT_TYPE_MOVIE and C.USAGE_MEDIA go to AudioAttributes.Builder, and
                    // a new instance is built on every call.
                    AudioAttributes attributes = new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(attributes, "Builder()\n            .s\u2026DIA)\n            .build()");
                    return attributes;
                }
            default:
                // Indexes above 17, and negative ones, resolve through context() to the
                // ContextHolderModule default.
                return context();
        }
    }
}

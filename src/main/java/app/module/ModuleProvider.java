/*
 * Hands out a context, a screen-info object or a small feature object taken from a single target,
 * chosen by providerId. Most ids read a field off the target and return it after passing it to
 * Preconditions.checkNotNullFromProvides. A few ids construct something new (PlayerConfig, EpaperCityVersionHolder, a Glide image
 * loader), and one returns a shared RazorpayCheckout. The target is stored as Object and cast per
 * id, so the id and the target's real type must agree or a ClassCastException is thrown.
 * getContext and getRepository repeat subsets of the switch, and get() routes ids 0, 6, 8 and 10
 * through getRepository.
 */
package app.module;

import android.content.Context;

import notification.NotificationRepository;

import com.valbeto.libraries.actions.data.VideoDetailDeepLinkData;

import dagger.internal.Preconditions;

import app.deeplink7.VideoDetailDeepLinkWrapper;

import app.config2.AppServices;

import app.ui.base.ScreenInfo;

import app.platform.PlayerConfig;

import app.provider.data.AppComponents;

import app.di4.AppDependencies;

import app.payment2.RazorpayCheckout;

import app.screen.ScreenContext;

import app.deeplink10.CategoryPreferenceDeepLink;

import app.epaper.prefs.EpaperCityVersionHolder;

import app.imageloader.GlideImageLoader;

import notification.di.ContextProvider;

import app.images.ImageLoaderModule;

import screendata.ScreenDataModule;

import screeninfo.ScreenInfoModule;

import version.di.VersionModule;

public final class ModuleProvider implements dagger.internal.Factory {
    public final int providerId;
    public final Object target;

    public ModuleProvider(Object target, int id) {
        this.providerId = id;
        this.target = target;
    }

    /**
     * Id 8 matches the ScreenContext cast that getRepository applies for that id.
     */
    public static ModuleProvider of(ScreenContext screenContext) {
        return new ModuleProvider(screenContext, 8);
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                return getRepository();
            case 1:
                Context dependenciesContext = ((app.di2.AppDependencies) this.target).context;
                Preconditions.checkNotNullFromProvides(dependenciesContext);
                return dependenciesContext;
            case 2:
                CategoryPreferenceDeepLink deepLink = (CategoryPreferenceDeepLink) this.target;
                deepLink.getClass();
                // Builds a new PlayerConfig from the deep link's context on every call.
                return new PlayerConfig(deepLink.context);
            case 3:
                return GlideImageLoader.Companion.getInstance(((ImageLoaderModule) this.target).imageView);
            case 4:
                Context servicesContext = ((AppServices) this.target).context;
                Preconditions.checkNotNullFromProvides(servicesContext);
                return servicesContext;
            case 5:
                Context componentsContext = ((AppComponents) this.target).context;
                Preconditions.checkNotNullFromProvides(componentsContext);
                return componentsContext;
            case 6:
                return getRepository();
            case 7:
                // Double-checked creation. The unlocked read skips the Companion lock once an
                // instance exists. The second read inside the lock stops two threads that both saw
                // null from each creating one. Only the first caller's context is ever used, and
                // later contexts are ignored.
                RazorpayCheckout.Companion companion = RazorpayCheckout.Companion;
                Context checkoutContext = ((ScreenContext) this.target).context;
                RazorpayCheckout razorpayCheckout = RazorpayCheckout.instance;
                if (razorpayCheckout == null) {
                    synchronized (companion) {
                        razorpayCheckout = RazorpayCheckout.instance;
                        if (razorpayCheckout == null) {
                            razorpayCheckout = new RazorpayCheckout(checkoutContext);
                            RazorpayCheckout.instance = razorpayCheckout;
                        }
                    }
                }
                return razorpayCheckout;
            case 8:
                return getRepository();
            case 9:
                VideoDetailDeepLinkData videoDetailDeepLinkData = ((VideoDetailDeepLinkWrapper) this.target).data;
                Preconditions.checkNotNullFromProvides(videoDetailDeepLinkData);
                return videoDetailDeepLinkData;
            case 10:
                return getRepository();
            case 11:
                ((VersionModule) this.target).getClass();
                return new EpaperCityVersionHolder();
            case 12:
                // This AppDependencies is the imported app.di4 type, not the fully qualified
                // app.di2 type read in case 1.
                Context appContext = ((AppDependencies) this.target).context;
                Preconditions.checkNotNullFromProvides(appContext);
                return appContext;
            default:
                // Any id above 12 or below 0 lands here and treats the target as a
                // ContextProvider. It passes the application context, not the provided one, to
                // getInstance.
                Context providedContext = ((ContextProvider) this.target).context;
                NotificationRepository.Companion factory = NotificationRepository.Companion;
                Context applicationContext = providedContext.getApplicationContext();
                return factory.getInstance(applicationContext);
        }
    }

    /**
     * Only ids 1, 4 and 5 have their own branch. Every other id, even one whose target holds no
     * context such as 0, is cast to the app.di4 AppDependencies as id 12 is, and that cast throws
     * unless the target really is that type.
     */
    public final Context getContext() {
        int id = this.providerId;
        if (id == 1) {
            Context dependenciesContext = ((app.di2.AppDependencies) this.target).context;
            Preconditions.checkNotNullFromProvides(dependenciesContext);
            return dependenciesContext;
        }
        if (id == 4) {
            Context servicesContext = ((AppServices) this.target).context;
            Preconditions.checkNotNullFromProvides(servicesContext);
            return servicesContext;
        }
        if (id == 5) {
            Context componentsContext = ((AppComponents) this.target).context;
            Preconditions.checkNotNullFromProvides(componentsContext);
            return componentsContext;
        }
        Context appContext = ((AppDependencies) this.target).context;
        Preconditions.checkNotNullFromProvides(appContext);
        return appContext;
    }

    /**
     * Ids 0, 6 and 8 have their own branch. Everything else is cast to ScreenDataModule, which
     * from get() means only id 10, since get() sends just these four ids here.
     */
    public final ScreenInfo getRepository() {
        int id = this.providerId;
        if (id == 0) {
            ScreenInfo screenInfo = ((ScreenInfoHolder) this.target).screenInfo;
            Preconditions.checkNotNullFromProvides(screenInfo);
            return screenInfo;
        }
        if (id == 6) {
            ScreenInfo moduleScreenInfo = ((ScreenInfoModule) this.target).screenInfo;
            Preconditions.checkNotNullFromProvides(moduleScreenInfo);
            return moduleScreenInfo;
        }
        if (id == 8) {
            ScreenInfo contextScreenInfo = ((ScreenContext) this.target).screenInfo;
            Preconditions.checkNotNullFromProvides(contextScreenInfo);
            return contextScreenInfo;
        }
        ScreenInfo dataScreenInfo = ((ScreenDataModule) this.target).screenInfo;
        Preconditions.checkNotNullFromProvides(dataScreenInfo);
        return dataScreenInfo;
    }
}

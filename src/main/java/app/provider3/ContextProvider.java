/*
 * Produces context-bound values from one stored object whose meaning depends on the type code
 * given at construction. get() switches on that code. Some codes cast the object to a holder and
 * read a field from it, some build a new helper around that field, and codes 0, 2, 4, 10 and 12
 * hand off to getContext(), which casts the same object to a context holder. The code and the
 * object's runtime class must match, since every branch casts.
 */
package app.provider3;

import android.content.Context;

import app.config2.AppServices;

import app.deeplink5.UserProfileDeepLinkHandler;

import app.di.providers3.FlagHolder;

import app.di2.AppDependencies;

import app.feedback2.FeedbackHelper;

import app.provider.ContextWrapper;

import app.provider.ScreenInfoHolder;

import app.screen.ScreenContext;

import app.share.ShareTextKt;

import app.sync.state.SyncState;

import app.ui.base.ScreenInfo;

import app.ui.text.TextResources;

import app.util2.AppUtils;

import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData;

import dagger.internal.Factory;

import feedback.FeedbackHost;

import geolocation.GpsManager;

import photo.PhotoBindingBase;

import app.di4.ApplicationModule;

import usersync.holder.UserSyncHolder;

import usersync.manager.UserSyncManager;

public final class ContextProvider implements Factory {
    public final Object value;

    /**
     * The only factory method shown. It fixes type 10, which get() sends to getContext(), so the
     * result is the ScreenContext's context field.
     */
    public static ContextProvider of(ScreenContext context) {
        return new ContextProvider(context, 10);
    }

    @Override
    public final Object get() {
        Object v = this.value;
        switch (this.type) {
            // Type 1: the cast and the getClass() call only make a null or wrongly typed value
            // fail here; the returned ShareTextKt does not use the value.
            case 1:
                ((AppDependencies) v).getClass();
                return new ShareTextKt();
            case 3:
                app.context4.ContextHolder holder = (app.context4.ContextHolder) v;
                return new GpsManager(holder.getContext());
            case 5:
                PhotoBindingBase dependency = (PhotoBindingBase) v;
                CarouselPreviewDeepLinkData carouselData = dependency.deepLinkData;
                // Cases 5, 8 and 9 return a field of the holder itself rather than a new object,
                // each checked by AppUtils.requireNonNullProvides first.
                AppUtils.requireNonNullProvides(carouselData);
                return carouselData;
            case 6:
                FlagHolder flagBundle = (FlagHolder) v;
                return flagBundle.getEnabled();
            case 7:
                FeedbackHost host = (FeedbackHost) v;
                return new FeedbackHelper(host.context);
            case 8:
                ScreenInfoHolder holder2 = (ScreenInfoHolder) v;
                ScreenInfo info = holder2.getScreenInfo();
                AppUtils.requireNonNullProvides(info);
                return info;
            case 9:
                ScreenContext screen2 = (ScreenContext) v;
                // Type 9 needs the ScreenContext's context field to be a TextResources at runtime;
                // its subtitle string is what gets provided.
                TextResources resources = (TextResources) screen2.context;
                String subtitle = resources.getSubtitle();
                AppUtils.requireNonNullProvides(subtitle);
                return subtitle;
            case 11:
                ApplicationModule stateHolder = (ApplicationModule) v;
                // As with type 1, getClass() only forces a null check of the holder; SyncState is
                // built without it.
                stateHolder.getClass();
                return new SyncState();
            case 0:
            case 2:
            case 4:
            case 10:
            case 12:
                return getContext();
            // Type 13 and any other code not listed treat the value as a UserSyncHolder.
            default:
                UserSyncHolder syncHolder = (UserSyncHolder) v;
                return new UserSyncManager(syncHolder.dependency);
        }

    }

    public ContextProvider(Object value, int type1) {
        this.type = type1;
        this.value = value;
    }

    public final int type;

    // Reads the context out of whichever holder this provider was created with.
    public final Context getContext() {
        switch(this.type) {
            case 0:
                ContextHolder ctxHolder = (ContextHolder) this.value;
                Context ctx = ctxHolder.getContext();
                AppUtils.requireNonNullProvides(ctx);
                return ctx;
            case 2:
                AppServices svc = (AppServices) this.value;
                Context ctx2 = svc.context;
                AppUtils.requireNonNullProvides(ctx2);
                return ctx2;
            case 4:
                UserProfileDeepLinkHandler handler = (UserProfileDeepLinkHandler) this.value;
                Context ctx3 = handler.getContext();
                AppUtils.requireNonNullProvides(ctx3);
                return ctx3;
            case 10:
                ScreenContext screenCtx = (ScreenContext) this.value;
                Context ctx4 = screenCtx.context;
                AppUtils.requireNonNullProvides(ctx4);
                return ctx4;
            // Reached for type 12 from get(), and for any other code if getContext() is called
            // directly; expects a ContextWrapper.
            default:
                ContextWrapper ctxW = (ContextWrapper) this.value;
                Context ctx5 = ctxW.getContext();
                AppUtils.requireNonNullProvides(ctx5);
                return ctx5;
        }
    }
}

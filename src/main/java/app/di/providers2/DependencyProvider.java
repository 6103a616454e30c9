/*
 * Dagger factory shared by many bindings. The id fixes which type module is cast to and what get
 * returns, so a module of the wrong type fails with ClassCastException. Context, screen info and
 * FeedbackHelper creation are handled in context, host and adapter, each switching on id again,
 * with a default branch for the ids not listed. Ids 0, 5, 6 and 9 construct a new object on each
 * call; the rest return checked fields.
 */
package app.di.providers2;

import android.content.Context;

import app.config2.AppServices;
import app.context2.AppContextHolder;
import app.deeplink10.CategoryPreferenceDeepLink;
import app.deeplink5.UserProfileDeepLinkHandler;
import app.deeplink8.BottomSheetDeeplinkHolder;
import app.di4.ServiceBundle;
import app.download4.ContextHolder;
import app.feedback2.FeedbackHelper;
import ftue.data.FtueSharedPreferences;
import app.provider.ContextWrapper;
import app.provider.data.AppComponents;
import app.screen.ScreenContext;
import app.settings3.SettingsHolder;
import app.ui.base.ScreenInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di4.ApplicationModule;
import app.tracking2.AnalyticsTracker;
import modules.ScreenInfoSource;
import owner.ContextOwner;
import tracking.dedupe.IdDeduper;

/** Shared factory; {@link #id} selects which dependency is taken from {@link #module}. */
public final class DependencyProvider implements Factory {
    public final int id;
    public final Object module;

    public DependencyProvider(Object module, int id) {
        this.id = id;
        this.module = module;
    }

    public final Context context() {
        // Reached for ids 8, 11, 12 and 14; 14 falls to the default and reads ContextWrapper.
        switch (id) {
            case 8: {
                Context context = ((AppContextHolder) module).getAppContext();
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            case 11: {
                Context context = ((ContextHolder) module).getContext();
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            case 12: {
                Context context = ((ContextOwner) module).context;
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
            default: {
                Context context = ((ContextWrapper) module).getContext();
                Preconditions.checkNotNullFromProvides(context);
                return context;
            }
        }
    }

    public final ScreenInfo host() {
        // Reached for ids 1, 2, 3, 4, 7 and 13; only 13 uses the SettingsHolder default.
        switch (id) {
            case 1: {
                ScreenInfo screenInfo = ((BottomSheetDeeplinkHolder) module).getNavigator();
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            case 2: {
                ScreenInfo screenInfo = ((CategoryPreferenceDeepLink) module).getScreenInfo();
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            case 3: {
                // Reads through the handler's LoginScreenInfo, so a null one throws
                // NullPointerException before the non-null check runs.
                ScreenInfo screenInfo = ((UserProfileDeepLinkHandler) module).getProfileRepository().getScreenInfo();
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            case 4: {
                ScreenInfo screenInfo = ((ScreenInfoSource) module).screenInfo;
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            case 7: {
                ScreenInfo screenInfo = ((ScreenContext) module).screenInfo;
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            default: {
                ScreenInfo screenInfo = ((SettingsHolder) module).getSettings();
                Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
        }
    }

    public final FeedbackHelper adapter() {
        // Ids 5 and 6 come here; 6 reads the context from AppComponents. Each call makes a new
        // FeedbackHelper without checking the context.
        switch (id) {
            case 5: {
                AppServices appServices = (AppServices) module;
                return new FeedbackHelper(appServices.context);
            }
            default: {
                AppComponents appComponents = (AppComponents) module;
                return new FeedbackHelper(appComponents.context);
            }
        }
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                AppContext appContext = (AppContext) module;
                // getClass throws if the module is null; the application field passed on is not
                // checked.
                appContext.getClass();
                return new FtueSharedPreferences(appContext.application);
            }
            case 1:
                return host();
            case 2:
                return host();
            case 3:
                return host();
            case 4:
                return host();
            case 5:
                return adapter();
            case 6:
                return adapter();
            case 7:
                return host();
            case 8:
                return context();
            // The module is touched only so a null module throws. Each call returns a new
            // IdDeduper, so callers do not share one instance through this factory.
            case 9:
                ((ApplicationModule) module).getClass();
                return new IdDeduper();
            case 10: {
                // The analytics tracker is read from the ServiceBundle as it is and must be non-null.
                AnalyticsTracker eventSink = ((ServiceBundle) module).getEventSink();
                Preconditions.checkNotNullFromProvides(eventSink);
                return eventSink;
            }
            case 11:
                return context();
            case 12:
                return context();
            case 13:
                return host();
            // Ids 14 and above read their context from ContextWrapper through the default branch
            // of context.
            default:
                return context();
        }
    }
}

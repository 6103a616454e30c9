/*
 * Returns values that module objects already hold, or that are built from them, without any
 * provider. Index 0 builds a StickyNotificationScheduler, 2 a story-type array, 7 returns the deep
 * link data, 8 the app settings, and 1 and 3 to 6 a ScreenInfo via resolveValue. Each field that
 * is read passes through Preconditions.checkNotNullFromProvides first, and any unlisted index, such as 9, returns the context of
 * an AppContextHolder owner.
 */
package app.di.providers2;

import android.content.Context;

import app.context.AppContextHolder;
import app.context4.ContextHolder;
import app.deeplink4.DeepLinkLaunchData;
import app.dependencies.DependencyHolder;
import app.di2.AppDependencies;
import app.net.AppInfoSource;
import app.notification.StickyNotificationScheduler;
import app.providers.data.SettingsHolder;
import app.serialization2.FeedItem2;
import app.ui.base.ScreenInfo;
import app.wrapper.Holder;
import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes;

/**
 * Merged factory: {@code index} selects the value that {@link #get()} provides
 * from the module held in {@code owner}.
 */
public final class ValueFactory implements dagger.internal.Factory {
    public final int index;
    public final Object owner;

    public ValueFactory(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Maps each ScreenInfo index to the owner type and field that hold it. Index 6 is the only one
     * that get() routes to the default branch, which reads Holder.value, so a direct call with 0
     * or 2 would also cast the owner to Holder.
     */
    public final ScreenInfo resolveValue() {
        switch (this.index) {
            case 1: {
                ScreenInfo screenInfo = ((AppDependencies) this.owner).settings;
                dagger.internal.Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            case 3: {
                ScreenInfo screenInfo = ((SettingsHolder) this.owner).settings;
                dagger.internal.Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            case 4: {
                ScreenInfo screenInfo = ((ContextHolder) this.owner).host;
                dagger.internal.Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            case 5: {
                ScreenInfo screenInfo = ((DependencyHolder) this.owner).dependency;
                dagger.internal.Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
            default: {
                ScreenInfo screenInfo = ((Holder) this.owner).value;
                dagger.internal.Preconditions.checkNotNullFromProvides(screenInfo);
                return screenInfo;
            }
        }
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                // A new scheduler is built on every call from the owner's application field.
                StickyNotificationScheduler stickyNotificationScheduler = new StickyNotificationScheduler(((UserConfigModule) this.owner).application);
                return stickyNotificationScheduler;
            }
            case 1:
                return resolveValue();
            case 2: {
                ((AppDependencies) this.owner).getClass();
                // A fresh two-element array is returned each time, so a caller that changes it
                // does not affect later calls.
                FeedItemTypes[] feedItemTypes = {FeedItemTypes.STORY, FeedItemTypes.WEB_STORY};
                return feedItemTypes;
            }
            case 3:
            case 4:
            case 5:
            case 6:
                return resolveValue();
            case 7: {
                FeedItem2 feedItem2 = ((DeepLinkLaunchData) this.owner).deepLinkData;
                dagger.internal.Preconditions.checkNotNullFromProvides(feedItem2);
                return feedItem2;
            }
            case 8: {
                AppInfoSource appInfoSource = ((app.di4.AppDependencies) this.owner).appSettings;
                dagger.internal.Preconditions.checkNotNullFromProvides(appInfoSource);
                return appInfoSource;
            }
            // Covers 9 and any other value outside 0 to 8, including negatives, with the owner
            // cast to the app.context AppContextHolder.
            default: {
                Context context = ((AppContextHolder) this.owner).context;
                dagger.internal.Preconditions.checkNotNullFromProvides(context);
                return context;
            }
        }
    }
}

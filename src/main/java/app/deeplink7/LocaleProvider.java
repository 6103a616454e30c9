/*
 * Implements Provider over AppComponent: each get() reads a VideoDetailDao from getAdConfig, passes it
 * to Preconditions.checkNotNullFromComponent and then returns it as an Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.database.AppComponent;
import javax.inject.Provider;
import app.videofeed.db.VideoDetailDao;

public final class LocaleProvider implements Provider {
    public final AppComponent component;

    public LocaleProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        VideoDetailDao localeProvider = this.component.getAdConfig();
        Preconditions.checkNotNullFromComponent(localeProvider);
        return localeProvider;
    }
}

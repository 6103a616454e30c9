/*
 * Implements a_2 over AppComponent: each get() reads a VideoDetailDao from getAdConfig, passes it
 * to r_2.m and then returns it as an Object.
 */
package app.deeplink7;

import app.util2.r_2;
import app.database.AppComponent;
import jv.a_2;
import app.videofeed.db.VideoDetailDao;

public final class LocaleProvider implements a_2 {
    public final AppComponent component;

    public LocaleProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        VideoDetailDao localeProvider = this.component.getAdConfig();
        r_2.m(localeProvider);
        return localeProvider;
    }
}

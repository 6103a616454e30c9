/*
 * Supplies the PrefsStore: every get() call reads the component's getNotificationManager(), hands
 * it to r_2.m and returns it.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.util2.r_2;
import jv.a_2;
import settings.PrefsStore;

public final class PrefsStoreProvider implements a_2 {
    public final AppComponent source;

    public PrefsStoreProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        PrefsStore prefsStore = source.getNotificationManager();
        r_2.m(prefsStore);
        return prefsStore;
    }
}

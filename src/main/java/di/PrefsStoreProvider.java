/*
 * Supplies the PrefsStore returned by AppComponent.getNotificationManager as a Provider.
 */
package di;

import app.util2.r_2;

import app.di4.AppComponent;

import settings.PrefsStore;

import jv.Provider;

public final class PrefsStoreProvider implements Provider {
    public final AppComponent component;

    public PrefsStoreProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Fetches the value anew on each call and passes the reference to r_2.m before returning it as
     * Object.
     */
    @Override // jv.Provider
    public final Object get() {
        PrefsStore prefsStore = this.component.getNotificationManager();
        r_2.m(prefsStore);
        return prefsStore;
    }
}

/*
 * Supplies the PrefsStore returned by AppComponent.getNotificationManager as a Provider.
 */
package di;

import dagger.internal.Preconditions;

import app.di4.AppComponent;

import settings.PrefsStore;

import javax.inject.Provider;

public final class PrefsStoreProvider implements Provider {
    public final AppComponent component;

    public PrefsStoreProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Fetches the value anew on each call and passes the reference to Preconditions.checkNotNullFromComponent before returning it as
     * Object.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        PrefsStore prefsStore = this.component.getNotificationManager();
        Preconditions.checkNotNullFromComponent(prefsStore);
        return prefsStore;
    }
}

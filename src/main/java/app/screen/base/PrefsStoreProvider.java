/*
 * Supplies the PrefsStore: every get() call reads the component's getNotificationManager(), hands
 * it to Preconditions.checkNotNullFromComponent and returns it.
 */
package app.screen.base;

import app.di4.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.PrefsStore;

public final class PrefsStoreProvider implements Provider {
    public final AppComponent source;

    public PrefsStoreProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        PrefsStore prefsStore = source.getNotificationManager();
        Preconditions.checkNotNullFromComponent(prefsStore);
        return prefsStore;
    }
}

/*
 * Implements Provider over AppComponent: each get() reads a LanlaTroDao from getRetrofitFactory,
 * passes it to Preconditions.checkNotNullFromComponent and returns that same instance as an Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.database.AppComponent;
import javax.inject.Provider;
import app.videofeed.db.LanlaTroDao;

public final class SessionProvider implements Provider {
    public final AppComponent component;

    public SessionProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        LanlaTroDao sessionProvider = this.component.getRetrofitFactory();
        Preconditions.checkNotNullFromComponent(sessionProvider);
        return sessionProvider;
    }
}

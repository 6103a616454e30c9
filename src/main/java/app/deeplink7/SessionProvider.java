/*
 * Implements a_2 over AppComponent: each get() reads a LanlaTroDao from getRetrofitFactory,
 * passes it to r_2.m and returns that same instance as an Object.
 */
package app.deeplink7;

import app.util2.r_2;
import app.database.AppComponent;
import jv.a_2;
import app.videofeed.db.LanlaTroDao;

public final class SessionProvider implements a_2 {
    public final AppComponent component;

    public SessionProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        LanlaTroDao sessionProvider = this.component.getRetrofitFactory();
        r_2.m(sessionProvider);
        return sessionProvider;
    }
}

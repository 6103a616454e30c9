/*
 * Implements a_2 over a CoreComponent rather than an AppComponent: each get() reads
 * LoginSharedPreferences from getAnalytics, passes it to r_2.m and returns it untyped.
 */
package app.deeplink7;

import app.util2.r_2;
import app.categorygrid.CoreComponent;
import jv.a_2;
import app.login3.LoginSharedPreferences;

public final class RemoteConfigProvider implements a_2 {
    public final CoreComponent component;

    public RemoteConfigProvider(CoreComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences remoteConfigProvider = this.component.getAnalytics();
        r_2.m(remoteConfigProvider);
        return remoteConfigProvider;
    }
}

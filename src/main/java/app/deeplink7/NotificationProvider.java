/*
 * Implements a_2 over a ProviderHolder: each get() reads the b_2 value from getDefaultScope,
 * passes it to r_2.m and returns it as an Object.
 */
package app.deeplink7;

import app.util2.r_2;
import app.di4.ProviderHolder;
import jv.a_2;
import mw.b_2;

public final class NotificationProvider implements a_2 {
    public final ProviderHolder component;

    public NotificationProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        b_2 notificationProvider = this.component.getDefaultScope();
        r_2.m(notificationProvider);
        return notificationProvider;
    }
}

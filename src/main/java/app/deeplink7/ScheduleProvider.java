/*
 * Implements a_2 over a ProviderHolder: each get() reads the c_2 value from getIoScope, passes it
 * to r_2.m and returns it as an Object.
 */
package app.deeplink7;

import app.util2.r_2;
import app.di4.ProviderHolder;
import jv.a_2;
import mw.c_2;

public final class ScheduleProvider implements a_2 {
    public final ProviderHolder component;

    public ScheduleProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        c_2 scheduleProvider = this.component.getIoScope();
        r_2.m(scheduleProvider);
        return scheduleProvider;
    }
}

/*
 * Stand-in for Play Core's internal provider of the application context: b() gives it.
 */
package app.support;

import android.content.Context;

public final class o2_2 implements mq.w_2<Context> {
    private final Context context;

    public o2_2(Context context) {
        this.context = context;
    }

    public Context b() {
        return context;
    }

    @Override
    public Context a_6() {
        return b();
    }
}

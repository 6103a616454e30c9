/*
 * Stand-in for Play Asset Delivery's internal pack manager, built from the context, the session
 * store, its collaborators and two executors made on first use.
 */
package app.support;

import android.content.Context;

public final class u_2 {
    public final Context a;
    public final e1_2 b;
    public final q0_2 c;
    public final mq.w_2 d;
    public final t0_2 e;
    public final h0_2 f;
    public final mq.w_2 g;
    public final mq.w_2 h;
    public final t1_2 i;

    public u_2(Context context, e1_2 store, q0_2 config, mq.w_2 sessions, t0_2 settings, h0_2 status,
               mq.w_2 ioExecutor, mq.w_2 backgroundExecutor, t1_2 utility) {
        this.a = context;
        this.b = store;
        this.c = config;
        this.d = sessions;
        this.e = settings;
        this.f = status;
        this.g = ioExecutor;
        this.h = backgroundExecutor;
        this.i = utility;
    }
}

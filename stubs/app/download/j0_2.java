/*
 * Stand-in for Fetch2's modules builder: a is the lock, b the shared modules of each namespace
 * (a_2), c the UI handler; b_2 is one fetch instance's set of modules.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

public final class j0_2 {
    public static final Object a = new Object();
    public static final LinkedHashMap<String, a_2> b = new LinkedHashMap<>();
    public static final Handler c = new Handler(Looper.getMainLooper());

    private j0_2() {
    }

    public static final class a_2 {
        public final su.o_2 a;
        public final ju.j_2 b;
        public final md.g_2 c;
        public final qo.r3_2 d;
        public final Handler e;
        public final lu.b_2 f;
        public final l0_2 g;
        public final qu.a_2 h;

        public a_2(su.o_2 a, ju.j_2 b, md.g_2 c, qo.r3_2 d, Handler e, lu.b_2 f, l0_2 g, qu.a_2 h) {
            this.a = a;
            this.b = b;
            this.c = c;
            this.d = d;
            this.e = e;
            this.f = f;
            this.g = g;
            this.h = h;
        }
    }

    public static final class b_2 {
        public final qu.a_2 a;
        public final nu.a_2 b;
        public final iu.e_2 c;
        public final su.o_2 d;
        public final ju.j_2 e;
        public final Handler f;
        public final l0_2 g;

        public b_2(iu.e_2 config, su.o_2 counter, ju.j_2 database, md.g_2 downloadProvider, qo.r3_2 groupInfoProvider,
                   Handler uiHandler, lu.b_2 networkInfoProvider, l0_2 coordinator) {
            this.c = config;
            this.d = counter;
            this.e = database;
            this.f = uiHandler;
            this.g = coordinator;
            this.a = new qu.a_2(config, database, coordinator, networkInfoProvider);
            this.b = new nu.a_2(config.b, database, a, coordinator);
        }
    }
}

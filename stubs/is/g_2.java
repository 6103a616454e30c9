/*
 * Stand-in for Firebase Remote Config's settings and their builder as the app's inlined code
 * builds them: the builder's a is the minimum fetch interval in seconds, 12 hours unless set.
 */
package is;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class g_2 {
    public final long a;

    public g_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public long a = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}

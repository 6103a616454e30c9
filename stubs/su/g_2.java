/* Stand-in for Fetch2's (fetch2core) default logger: a is the enabled flag, b the tag. Writes to android.util.Log. */
package su;

import android.util.Log;

public class g_2 implements q_2 {
    public boolean a;
    public String b;

    public g_2(boolean enabled, String tag) {
        this.a = enabled;
        this.b = tag;
    }

    @Override
    public void d(String message) {
        if (a) Log.d(b, message);
    }

    @Override
    public void e(String message, Throwable throwable) {
        if (a) Log.e(b, message, throwable);
    }
}

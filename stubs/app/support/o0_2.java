/*
 * Stand-in for a Play Core internal object made from the application context (what
 * app.media.player.ServiceBinder provides); no member of it is used.
 */
package app.support;

import android.content.Context;

public final class o0_2 {
    public final Context a;

    public o0_2(Context context) {
        this.a = context;
    }
}

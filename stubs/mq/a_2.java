/*
 * Stand-in for Play Core's internal logger, made with a tag: b(format, args) logs an error.
 */
package mq;

import android.util.Log;

public final class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void b(String format, Object... args) {
        Log.e("PlayCore", tag + " : " + (args.length == 0 ? format : String.format(format, args)));
    }
}

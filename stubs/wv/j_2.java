/*
 * Stand-in for two non-public helpers of kotlin.jvm.internal.Intrinsics that R8 left under this
 * name: h builds the message for a non-null parameter that was handed null, and j trims from a
 * throwable's stack trace the frames up to the last one of the named class, so that the trace
 * starts at the caller. The public members of Intrinsics are called under their own name.
 */
package wv;

import java.util.Arrays;

public final class j_2 {
    public static String h(String paramName) {
        return "Parameter specified as non-null is null: parameter " + paramName;
    }

    public static <T extends Throwable> T j(String className, T throwable) {
        StackTraceElement[] frames = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < frames.length; i++) {
            if (className.equals(frames[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(frames, last + 1, frames.length));
        return throwable;
    }
}

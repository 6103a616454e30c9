/*
 * Static logging helpers that add the TRuntime. prefix to every tag and write only when the
 * platform reports that tag loggable at the requested level.
 */
package app.util.log;

import android.os.Build;
import android.util.Log;

public final class Logger2 {

    public static void logDebug(Object arg, String TAG, String format) {
        TAG = buildTag(TAG);

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            // format receives exactly one argument, arg.
            Log.d(TAG, String.format(format, arg));
        }
    }

    public static void logError(String TAG, String message, Exception exception) {
        TAG = buildTag(TAG);

        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, message, exception);
        }
    }

    public static String buildTag(String tag) {
        // Before API 26, Log.isLoggable rejects tags longer than 23 characters, so the tag is cut.
        // For example, TRuntime. plus NotificationWorker is 27 characters and keeps only the first
        // 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            String tagName = "TRuntime." + tag;

            if (tagName.length() > 23) {
                return tagName.substring(0, 23);
            }

            return tagName;
        }

        return "TRuntime." + tag;
    }
}

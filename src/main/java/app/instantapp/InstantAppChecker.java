/*
 * Decides whether the app runs as an instant app and caches the answer in static fields,
 * recomputing only when a different application context arrives.
 */
package app.instantapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.PlatformVersion;

public final class InstantAppChecker {
    public static Context appContext;
    @Nullable
    public static Boolean cachedResult = null;

    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        Context context2 = context.getApplicationContext();

        // A repeat call with the same application context returns the stored Boolean without
        // querying again.
        if (appContext != context2 || cachedResult == null || appContext == null) {
            cachedResult = null;

            if (PlatformVersion.isAtLeastO()) {
                cachedResult = context2.getPackageManager().isInstantApp();
            } else {
                // When isAtLeastO() is false, the answer comes from whether that runtime class
                // loads through the caller's class loader.
                try {

                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");

                    cachedResult = true;
                } catch (ClassNotFoundException ex) {
                    cachedResult = false;
                }
            }

            appContext = context2;
        }

        return cachedResult;
    }
}

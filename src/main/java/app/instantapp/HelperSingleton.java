/*
 * Lazily creates one PackageQuery shared by the process, locking on the INSTANCE object so
 * concurrent first calls build it only once.
 */
package app.instantapp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HelperSingleton {
    public static HelperSingleton INSTANCE = new HelperSingleton();

    @Nullable
    public PackageQuery helper = null;

    @NonNull
    public static PackageQuery getHelper(@NonNull Context context) {
        HelperSingleton instance = INSTANCE;
        synchronized (instance) {
            if (instance.helper == null) {
                // Only the first call's context counts; later callers get the same helper whatever
                // context they pass.
                Context applicationContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;

                instance.helper = new PackageQuery(applicationContext);
            }

            return instance.helper;
        }
    }
}

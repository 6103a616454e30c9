/*
 * Wraps a Context to fetch application and package info by name, passing the int argument through
 * as the PackageManager flags, and to tell whether the app behind the current Binder call is an
 * instant app.
 */
package app.instantapp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.PlatformVersion;

public final class PackageQuery {

    @NonNull
    public final Context context;

    @NonNull
    public final ApplicationInfo getApplicationInfo2(int i, @NonNull String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationInfo(packageName, i);
    }

    @NonNull
    public final PackageInfo getPackageInfo2(int i, @NonNull String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();

        return pm.getPackageInfo(packageName, i);
    }

    public final boolean isCallerInstantApp() {
        // When the caller is this same process, the cached per-context check answers; otherwise
        // the caller's package name is looked up from its uid.
        if(Binder.getCallingUid() == android.os.Process.myUid()){
            return InstantAppChecker.isInstantApp2(context);
        }

        if(PlatformVersion.isAtLeastO()){
            PackageManager pm = context.getPackageManager();
            String packageName = pm.getNameForUid(Binder.getCallingUid());
            // getNameForUid can return null for an unknown uid; that case, and isAtLeastO() being
            // false, both fall through to false.
            if (packageName != null) {
                return context.getPackageManager().isInstantApp(packageName);
            }
        }

        return false;
    }

    public PackageQuery(@NonNull Context context) {
        this.context = context;
    }
}

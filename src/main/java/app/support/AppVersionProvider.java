/*
 * Reads the app's own version code from the package manager and caches it. The value -1 means not
 * yet loaded, so a failed lookup is logged and tried again on the next call.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionProvider {
    public static final mq.a_2 log = new mq.a_2("PackageStateCache");
    public final Context context;
    public int versionCode = -1;

    public AppVersionProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls do the lookup only once. Until a lookup
     * succeeds, it returns -1.
     */
    public final synchronized int getVersionCode() {
        if (this.versionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                log.b("The current version of the app could not be retrieved");
            }
        }
        return this.versionCode;
    }
}

/* Stand-in for the Branch SDK's test-mode flag (a) and its check against the app's manifest, which the app inlined. */
package zu;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class n_2 {
    public static boolean a;

    private n_2() {
    }

    /** True when test mode was asked for in code or by the manifest's io.branch.sdk.TestMode meta-data. */
    public static boolean a(Context context) {
        if (a) return true;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("io.branch.sdk.TestMode", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

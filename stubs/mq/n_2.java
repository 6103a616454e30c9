/*
 * Stand-in for Play Core's internal component switch: a(packageManager, component) turns a
 * component of the app on when it is not on already.
 */
package mq;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class n_2 {
    public static void a(PackageManager packageManager, ComponentName component) {
        if (packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            packageManager.setComponentEnabledSetting(component,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }
}

/*
 * Knows the phone makers' autostart settings screens: whether one of them is installed
 * (isAutoStartAvailable, through isAutoStartPermissionAvailable) and opening the first that resolves.
 */
package autostart

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Every lookup and launch goes through appContext, its package manager and its startActivity, so
 * no activity reference is held.
 */
class AutoStartPermissionHelper(
    val appContext: Context,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * launchAutoStartSettings tries these in list order, so an earlier entry wins when a phone
     * resolves more than one. Each entry names an exact package and activity class, so only that
     * one screen can match it.
     */
    private val autostartScreens = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"),
        ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity"),
    )

    /**
     * Holds one package name per entry. The nine entries name nine different packages, so the set
     * has nine members.
     */
    val knownAutostartPackages: Set<String> = autostartScreens.map { it.packageName }.toSet()

    /**
     * Suspends on isAutoStartPermissionAvailable and returns its answer unchanged.
     */
    suspend fun isAutoStartAvailable(): Boolean = isAutoStartPermissionAvailable()

    /** Opens the first autostart screen that resolves on this phone; false when there is none. */
    fun launchAutoStartSettings(): Boolean {
        for (component in autostartScreens) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the screen is started from a context that
            // is not an activity; without it startActivity throws.
            val intent = Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null result means no installed activity matches this component. The loop then
            // moves on to the next entry rather than letting startActivity throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(appContext.packageManager) != null) {
                appContext.startActivity(intent)
                return true
            }
        }
        // Reached only when none of the nine components resolves.
        return false
    }
}

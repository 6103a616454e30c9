/*
 * Stand-in for the emulator-detection library that R8 moved into the app's deviceinfo package (no
 * registry here serves it): the basic check reads the build's fingerprint, model, maker and
 * hardware; the advanced one the emulator's device files; the package check the emulator's own apps.
 */
package deviceinfo

import android.content.Context
import android.os.Build
import timber.log.Timber
import java.io.File

class EmulatorChecker(private val context: Context) {
    var isDebug = false

    fun checkAdvanced(): Boolean = listOf("/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace")
        .any { File(it).exists() }

    fun checkPackageName(): Boolean = listOf("com.google.android.launcher.layouts.genymotion", "com.bluestacks", "com.bignox.app")
        .any { runCatching { context.packageManager.getPackageInfo(it, 0) }.isSuccess }

    companion object {
        @JvmStatic
        fun log(message: String) = Timber.d(message)

        @JvmStatic
        fun describe(): String = "Build.PRODUCT: ${Build.PRODUCT}, MODEL: ${Build.MODEL}, MANUFACTURER: ${Build.MANUFACTURER}, " +
            "HARDWARE: ${Build.HARDWARE}, FINGERPRINT: ${Build.FINGERPRINT}"

        @JvmStatic
        fun checkBasic(): Boolean = Build.FINGERPRINT.orEmpty().startsWith("generic") || Build.MODEL.orEmpty().contains("Emulator") ||
            Build.MODEL.orEmpty().contains("Android SDK built for") || Build.MANUFACTURER.orEmpty().contains("Genymotion") ||
            Build.HARDWARE.orEmpty().let { it == "goldfish" || it == "ranchu" }
    }
}

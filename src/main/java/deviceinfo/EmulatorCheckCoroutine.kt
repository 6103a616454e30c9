/*
 * Reports whether the app runs on an emulator by trying EmulatorChecker's basic, advanced and
 * package-name checks in turn, stopping at the first that returns true and logging each result.
 */
package deviceinfo

import app.core.logging.ExceptionLogger

internal class EmulatorCheckCoroutine (val dataSource: DeviceInfoDataSource) {
    operator fun invoke(): Boolean {
        val emulatorChecker = EmulatorChecker(dataSource.appContext)
        var isEmulator = false
        emulatorChecker.isDebug = false
        try {
            EmulatorChecker.log(EmulatorChecker.describe())
            isEmulator = EmulatorChecker.checkBasic()
            EmulatorChecker.log("Check basic $isEmulator")
            if (!isEmulator) {
                isEmulator = emulatorChecker.checkAdvanced()
                EmulatorChecker.log("Check Advanced $isEmulator")
            }
            if (!isEmulator) {
                isEmulator = emulatorChecker.checkPackageName()
                EmulatorChecker.log("Check Package Name $isEmulator")
            }
        } catch (e: Exception) {
            // Any exception is logged, and the result set before it is returned.
            ExceptionLogger.logNormal("generic_exception", "Detect Emulator", e)
        }
        return isEmulator;
    }
}

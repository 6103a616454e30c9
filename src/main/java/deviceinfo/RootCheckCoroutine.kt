/*
 * Decides whether the device looks rooted by running a fixed series of checks: listed root paths,
 * su binaries, getprop values, mount options, build tags, the which command, a native scan and a
 * magisk binary. Each check returns true as soon as it fires, so the later checks, several of
 * which start processes, run only when the earlier ones find nothing. Errors while starting or
 * reading a process are printed or logged and count as no finding, and dataSource serves only to
 * supply the context.
 */
package deviceinfo

import android.os.Build
import app.update.ResultUnwrapper
import com.scottyab.rootbeer.RootBeerNative
import security.RootChecker
import util.AppLogger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner

internal class RootCheckCoroutine (val dataSource: DeviceInfoDataSource) {
    // Runs the checks in order and stops at the first one that reports root
    operator fun invoke(): Boolean {
        // Check using root beer
        val rootBeer = RootChecker(dataSource.appContext)
        if (rootBeer.containsRootPath(ResultUnwrapper.rootPaths.toMutableList())) {
            return true
        }

        // Check paths
        if (rootBeer.containsRootPath(ResultUnwrapper.rootPathsExtra.toMutableList())) {
            return true
        }

        // Check for any paths su exists in
        val pathsThatSuExistsIn = RootChecker.hasBinary("su")

        if (pathsThatSuExistsIn) {
            return true
        }

        // Using getprop command
        var denyUnixProp = false
        // Maps property names to the values that count as insecure; getprop prints lines like
        // [ro.secure]: [0], so the value is matched wrapped in brackets.
        val badItems: MutableMap<String, String> = HashMap()
        badItems["ro.debuggable"] = "1"
        badItems["ro.secure"] = "0"
        var data: Array<String>? = null
        try {
            val propProcess = Runtime.getRuntime().exec("getprop")
            val inputStream = propProcess.inputStream
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // output as one token; empty output throws NoSuchElementException, which is caught
            // below.
            val v = try {
                inputStream?.let { Scanner(it).use { s -> s.useDelimiter("\\A").next() } }
            } finally {
                propProcess.destroy()
            }
            data = v?.split("\n")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        }

        if (data != null) {
            for (line in data) {
                for (key in badItems.keys) {
                    if (line.contains(key)) {
                        val badValue = "[" + badItems[key] + "]"
                        // Both tests are plain substring matches, so any line that holds the key
                        // and the bracketed value sets the flag.
                        if (line.contains(badValue)) {
                            AppLogger.logInfo("$key = $badValue detected!")
                            denyUnixProp = true
                        }
                    }
                }
            }
        }

        if (denyUnixProp) {
            return true
        }

        // Using mount command
        var mountFile: Array<String>? = null
        var deviceMountedRw = false
        try {
            val mountProcess = Runtime.getRuntime().exec("mount")
            val mountIs = mountProcess.inputStream
            val v = try {
                mountIs?.let { Scanner(it).use { s -> s.useDelimiter("\\A").next() } }
            } finally {
                mountProcess.destroy()
            }
            mountFile = v?.split("\n")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        }
        if (mountFile != null) {
            for (line in mountFile) {
                val args = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                var mountPoint: String
                var mountOptions: String
                // Lines with too few fields for the indices used below are skipped rather than
                // failing the whole scan.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && args.size < 4 || Build.VERSION.SDK_INT > Build.VERSION_CODES.M && args.size < 6) {
                    // failed to parse line
                    AppLogger.logError("Error formatting mount line: $line")
                    continue
                }
                // For example, the line "dev on /system type ext4 (rw,seclabel)" gives mount point
                // /system at index 2 and options (rw,seclabel) at index 5; on SDK 23 and below the
                // point and options are read from indices 1 and 3.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    mountPoint = args[2]
                    mountOptions = args[5]
                } else {
                    mountPoint = args[1]
                    mountOptions = args[3]
                }
                for (pathToCheck in ResultUnwrapper.mountPaths) {
                    if (mountPoint.equals(pathToCheck, ignoreCase = true)) {
                        // it is mounted
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            // remove parenthesis
                            mountOptions = mountOptions.replace("(", "").replace(")", "")
                        }
                        // An rw option on any listed mount point sets the flag; break only leaves
                        // the option loop, so the remaining lines are still scanned and logged.
                        for (option in mountOptions.split(",".toRegex()).toTypedArray()) {
                            if (option.equals("rw", ignoreCase = true)) {
                                // it is "RW"
                                deviceMountedRw = true
                                AppLogger.logInfo(pathToCheck + " path is mounted with rw permissions! " + line)
                                break
                            }
                        }
                    }
                }
            }
        }
        if (deviceMountedRw) {
            return true
        }
        // Test key
        val buildTags = Build.TAGS
        // A test-keys tag means the build was signed with test keys rather than release keys.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        // Which
        var which = false
        var p: Process? = null
        try {
            p = Runtime.getRuntime().exec(arrayOf<String>("which", "su"))
            // Any line of output, meaning which found su, counts as root; any Throwable, such as a
            // missing which command, counts as not found.
            which = BufferedReader(InputStreamReader(p.inputStream)).readLine() != null
            p.destroy()
        } catch (e: Throwable) {
            p?.destroy()
        }
        if (which) {
            return true
        }
        // Rootbeer Native Lib
        var rootBeerResult = false
        // When this flag is false the native scan is skipped and only an error is logged.
        if (!RootBeerNative().wasNativeLibraryLoaded()) {
            AppLogger.logError("We could not load the native library to test for root")
        } else {
            var rootBeerNative = RootBeerNative()
            var superSUPaths = ResultUnwrapper.superuserPaths()
            // Appends su with no separator, so each superuser path must end with one to name a
            // file inside it; a positive count from checkForRoot means root.
            val pathsForNative: Array<String> = Array(superSUPaths.size, init = {n -> superSUPaths[n] + "su" })
            try {
                rootBeerNative.setLogDebugMessages(true)
                rootBeerResult = rootBeerNative.checkForRoot(pathsForNative) > 0
            } catch (err: UnsatisfiedLinkError) {
                // A failed native call counts as no finding instead of ending the whole check.
                rootBeerResult = false
            }
        }
        if (rootBeerResult) {
            return true
        }
        // Last check: looks for a magisk binary with the same search used for su.
        if (RootChecker.hasBinary("magisk")) {
            return true
        }
        // Reached only when every check above found nothing.
        return false
    }
}

package com.valbeto.launcher

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The app's start on this machine: Robolectric starts the manifest's Application and its launcher
 * Activity as Android does from the launcher icon (see [LaunchScenario]). An optional first argument is
 * a URI that the activity gets as its intent's data, as Android hands it a link.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull { it.isNotBlank() }?.let { System.setProperty(LaunchScenario.URI_PROPERTY, it) }
        val result = JUnitCore.runClasses(LaunchScenario::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

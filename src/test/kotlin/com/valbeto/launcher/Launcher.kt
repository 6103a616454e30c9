package com.valbeto.launcher

import org.junit.runner.JUnitCore
import server.ApiServer
import kotlin.system.exitProcess

/**
 * The app's start on this machine: Robolectric starts the manifest's Application and its launcher
 * Activity as Android does from the launcher icon (see [LaunchScenario]). An optional first argument is
 * a URI that the activity gets as its intent's data, as Android hands it a link. The stand-in for the
 * app's REST API runs for the whole start, and the app is pointed at it (ApiServer.BASE_URL_PROPERTY).
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull { it.isNotBlank() }?.let { System.setProperty(LaunchScenario.URI_PROPERTY, it) }
        val server = ApiServer()
        println("API stand-in: ${server.startForApp()}")
        val result = JUnitCore.runClasses(LaunchScenario::class.java)
        server.stop()
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

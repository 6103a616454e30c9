package com.valbeto.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Run by [Launcher], not by surefire (its name doesn't end in Test): starts the launcher activity that
 * the manifest names, prints its window's view tree (class, id, text) and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchScenario {

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("The manifest names no launcher activity.")
            return
        }
        val intent = Intent(launch)
        System.getProperty(URI_PROPERTY)?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val started = Robolectric.buildActivity(type, intent).setup().visible()
        var activity = started.get()
        ShadowLooper.idleMainLooper()
        // A link that comes in a new task is opened as Android's navigation does it: the activity
        // restarts itself on the link's back stack and finishes, and the restarted one is shown.
        val restart = shadowOf(activity).nextStartedActivity
        if (activity.isFinishing && restart?.component?.className == type.name) {
            activity = Robolectric.buildActivity(type, restart).setup().visible().get()
            ShadowLooper.idleMainLooper()
        } else if (restart != null && restart.component == null && restart.`package` == app.packageName) {
            // The app opens its next screen by its own link (as onboarding opens its first step), which
            // Android hands to the running single-task activity; the screen shows once the app has routed it
            val before = shownScreen(activity)
            started.newIntent(restart)
            val end = System.currentTimeMillis() + 10000
            while (shownScreen(activity) === before && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(10)
            }
        }
        val root = activity.window.decorView
        println("Activity: ${activity.javaClass.name}")
        print(root, 0)
        val png = File(System.getProperty(PNG_PROPERTY, "target/launch.png")).absoluteFile
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $png")
    }

    /** The screen that the activity's nav host shows */
    private fun shownScreen(activity: Activity): Fragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()

    private fun print(view: View, depth: Int) {
        if (view.visibility == View.GONE) return
        val id = if (view.id == View.NO_ID) "" else runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val hidden = if (view.visibility == View.INVISIBLE) " (invisible)" else ""
        println("  ".repeat(depth) + view.javaClass.name + id + text + " ${view.width}x${view.height}" + hidden)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    companion object {
        const val URI_PROPERTY = "launch.uri"
        const val PNG_PROPERTY = "launch.png"
    }
}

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
import deeplink3.BaseDeepLinkActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's start as Android makes it: from the launcher icon, or for an ACTION_VIEW of [uri] by the app's activity
 * that takes it (a dbapp:// link, which no activity takes from outside, goes to the launcher activity as its data).
 * The link resolver (a BaseDeepLinkActivity), once it opens the link's screen or hands the link on, and an activity
 * that finishes as it hands the link on (MainActivity restarting itself on the link's back stack) give way to the
 * app's activity that they start, which is returned. Null when the manifest names no launcher activity.
 */
fun startApp(uri: Uri?): ActivityController<Activity>? {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    var intent = Intent(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return null)
    if (uri != null) {
        val view = Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName)
        intent = if (app.packageManager.resolveActivity(view, 0) != null) view else intent.setAction(Intent.ACTION_VIEW).setData(uri)
    }
    while (true) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val started = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent.setClassName(app, name)).setup().visible()
        val activity = started.get()
        ShadowLooper.idleMainLooper()
        runUntil { activity !is BaseDeepLinkActivity || activity.isFinishing || shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).peekNextStartedActivity()
        if (!(activity.isFinishing || activity is BaseDeepLinkActivity) || next == null || (next.component == null && app.packageManager.resolveActivity(next, 0) == null)) return started
        intent = shadowOf(activity).nextStartedActivity
    }
}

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
        val started = startApp(System.getProperty(URI_PROPERTY)?.let(Uri::parse))
        if (started == null) {
            println("The manifest names no launcher activity.")
            return
        }
        val activity = started.get()
        val restart = shadowOf(activity).nextStartedActivity
        if (restart != null && restart.component == null && restart.`package` == app.packageName) {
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
        // the screen's data comes from the stand-in server on the app's other threads: it gets a few seconds to arrive
        val settled = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < settled) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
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

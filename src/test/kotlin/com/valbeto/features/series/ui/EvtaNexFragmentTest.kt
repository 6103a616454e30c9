/*
 * Opens one widget's series grid through its dbapp link, on an app already at home, and waits
 * until the server's three stories are laid out. It checks the second row's title and category
 * text, then waits until that row's image is decoded by reading its centre pixel. Native graphics
 * mode is what gives the bitmap real pixels to read.
 */
package com.valbeto.features.series.ui

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The widget series grid as its link opens it over the running app: the server's stories of that widget, with their images */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvtaNexFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun theSeriesLinkShowsTheWidgetsStories() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        controller.openLink("dbapp://widget/series/?id=72&displayName=Bridges&catEngName=bridges&source=Home")
        // Looked up afresh on every call, since the fragment and its list may not exist yet when
        // polling starts.
        fun grid() = activity.shownFragment<EvtaNexFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        runUntil { (grid()?.childCount ?: 0) == 3 }
        val second = grid()!!.getChildAt(1)
        assertEquals("Infrastructure", second.findViewById<TextView>(R.id.tv_story_title).text.toString())
        assertEquals("State", second.findViewById<TextView>(R.id.tv_category_title).text.toString())
        val image = second.findViewById<ImageView>(R.id.iv_story)
        // The image loads asynchronously, so the test polls until the centre pixel matches the
        // served image's colour instead of asserting once.
        runUntil { (image.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.rgb(40, 80, 200) }
    }
}

package com.valbeto.features.newsfeed.grid.ui

import android.view.View
import android.widget.TextView
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A category's story grid as its link (explore's and the feed's) opens it over the running app: the newest story of each sub-category */
@RunWith(RobolectricTestRunner::class)
class CategoryGridFragmentTest {
    @get:Rule
    val running = RunningApp()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theGridLinkShowsTheNewestStoryOfEachSubCategory() {
        val controller = launchMainActivity().awaitHome()
        controller.openLink("dbapp://newsfeed/categorygrid/?id=1201&displayName=Photo&catEngName=Photo%20Stories&source=Discover%20Section")
        runUntil { controller.get().shownFragment<CategoryGridFragment>()?.view?.let { texts(it).containsAll(listOf("वन्यजीव", "सण")) } == true }
    }
}

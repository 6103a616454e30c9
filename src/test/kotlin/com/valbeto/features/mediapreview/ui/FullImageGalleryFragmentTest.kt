/*
 * Opens an article's detail by its link inside LocationScreens, then opens the gallery link built
 * from CarouselPreviewDeepLinkData, as the article's carousel would. selectedPosition counts from
 * zero, so 1 opens the second of the article's two pictures, titled "2/2". The right arrow then
 * moves to "1/2", wrapping from the last picture to the first.
 */
package com.valbeto.features.mediapreview.ui

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.database.TestDatabases
import app.support.toDeepLinkOpenable
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.libraries.actions.data.CarouselPreviewDeepLinkData
import com.valbeto.libraries.actions.data.ShareDeepLinkData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The article's image gallery, opened by its dbapp:// link from a read article: the article's carousel images, at the tapped one, paged by the arrows */
@RunWith(RobolectricTestRunner::class)
class FullImageGalleryFragmentTest {
    private val server = ApiServer()

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    @Test
    fun opensAtTheTappedPictureAndPagesThroughTheArticlesCarousel() {
        server.startForApp()
        LocationScreens.device()
        ApplicationProvider.getApplicationContext<DBApplication>().onCreate()
        val screens = LocationScreens("dbapp://newsfeed/detail/110205?source=Feed")
        // As the carousel's second picture links it
        val data = CarouselPreviewDeepLinkData(source = "Article Detail", contentId = "110205", selectedPosition = 1,
            share = ShareDeepLinkData(text = "Kolhapur wrestlers head to nationals", url = "https://news.example/story/110205"))
        // The link is built by toDeepLinkOpenable from the data, so the test uses the same link
        // format the app produces.
        screens.nav.navigate(Uri.parse(data.toDeepLinkOpenable().deepLink))
        // The pager is ready when its adapter holds the article's two carousel pictures.
        screens.waitUntil { (screens.current() as? FullImageGalleryFragment)?.view?.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount == 2 }
        val view = screens.current()!!.requireView()
        screens.waitUntil { view.findViewById<TextView>(R.id.title).text.toString() == "2/2" }
        // The pager's item index counts from zero, while the title counts from one.
        assertEquals(1, view.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        view.findViewById<View>(R.id.right_image).performClick()
        screens.waitUntil { view.findViewById<TextView>(R.id.title).text.toString() == "1/2" }
    }
}

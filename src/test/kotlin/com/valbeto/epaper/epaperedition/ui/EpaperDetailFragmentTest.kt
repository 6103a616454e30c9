/*
 * Takes MainActivity through the e-paper flow with openEdition. It chooses city 101 and logs in,
 * optionally turns on the gate and sets the subscription on the server, then opens the grid link
 * and taps the first edition. It then follows, in order, the edition link and the edition-internal
 * link that opens, until EpaperDetailFragment shows page 1. Each test then works the detail
 * screen's menu or buttons and checks what reaches Android: the share chooser, an insert served by
 * MediaStoreStandIn, a toast, the crop screen, the date picker, or the requested orientation.
 * EpaperReader.reset clears flag overrides and closes the test database after each test.
 */
package com.valbeto.epaper.epaperedition.ui

import android.app.DatePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Robolectric
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import app.epaper.viewholders.EpaperItemHolder
import app.observers.EpaperImagePagerFragment
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.EpaperReader
import com.valbeto.epaper.epapermain.ui.EpaperFragment
import com.valbeto.epaper.follow
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The reader, as a subscribed reader reaches it: the editions grid, an edition tapped, its router's gate passed on the
 * subscription the stand-in server holds for them (set paid by the test), and the edition's pages over the server
 */
@RunWith(RobolectricTestRunner::class)
class EpaperDetailFragmentTest {
    @get:Rule
    val running = RunningApp()
    /**
     * Set inside openEdition, so any test that reads it must call openEdition first.
     */
    private lateinit var activity: MainActivity

    @After
    fun stop() = EpaperReader.reset()

    /** The reader on the City Edition's first page, once its image has downloaded and shows; a [member] past the gate, else a reader with no plan and the gate off */
    private fun openEdition(member: Boolean = true): Pair<EpaperDetailFragment, EpaperImagePagerFragment> {
        EpaperReader.chooseCities(101)
        EpaperReader.logIn()
        // The gate is turned on before launch, so the running app reads the override from the
        // start.
        if (member) EpaperReader.gateOn()
        val controller = launchMainActivity()
        activity = controller.get()
        // The subscription is set only after launch, because EpaperReader.subscription waits until
        // the server holds a user for the app's uid.
        if (member) EpaperReader.subscription(running.server, "ACTIVE", "PREMIUM")
        controller.openLink("dbapp://epaper/?source=Home")
        runUntil { activity.shownFragment<EpaperFragment>()?.view != null }
        val grid = activity.shownFragment<EpaperFragment>()!!
        runUntil { grid.binding.recyclerView.findViewHolderForAdapterPosition(0) is EpaperItemHolder }
        // Waits until the stored subscription status reads ACTIVE, so the gate check made on the
        // tap sees the paid plan.
        if (member) EpaperReader.awaitStored("ACTIVE")
        (grid.binding.recyclerView.findViewHolderForAdapterPosition(0) as EpaperItemHolder).binding.downloadIcon.performClick()
        // The tap opens an edition link, and the screen it leads to opens an edition-internal
        // link. Each is handed to the activity with follow, in that order.
        controller.follow("dbapp://epaper/edition/")
        controller.follow("dbapp://epaper/edition-internal/")
        runUntil { activity.shownFragment<EpaperDetailFragment>()?.view != null }
        val reader = activity.shownFragment<EpaperDetailFragment>()!!
        // Finds the child pager fragment whose page is "1". It returns null until that fragment
        // exists.
        fun page() = reader.childFragmentManager.fragments.filterIsInstance<EpaperImagePagerFragment>().firstOrNull { it.editionInfo?.page == "1" }
        // The tests rely on retainLoadState being true for the page-1 fragment.
        runUntil { page()?.retainLoadState == true }
        return reader to page()!!
    }

    @Test
    fun anEditionOpensOnItsPagesAndThePageImageShows() {
        val (reader, page) = openEdition()
        assertEquals("City Edition", reader.binding.toolbar.title.toString())
        val tabs = reader.binding.tabLayout
        // Each tab is titled with its page number, one tab per page the server returns for this
        // edition.
        assertEquals(listOf("1", "2", "3"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.GONE, page.progressLayout.visibility)
        assertTrue(page.imageTouchView.drawable != null)
    }

    @Test
    fun aSharedPageGoesOutAsItsImageWithTheEditionDateAndLink() {
        val (reader, _) = openEdition()
        reader.onOptionsItemSelected(RoboMenuItem(R.id.action_share))
        var chooser: Intent? = null
        // Drains every activity started so far until a chooser appears. Earlier edition links are
        // skipped by the action check.
        runUntil { generateSequence { shadowOf(running.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = reader.editions[0].shareInfo!!.shareUrl
        // The expected link ends in /epaper/ followed by the city code 101 and reader.date. The
        // text must contain both the edition name and that link, and the text itself is the
        // failure message.
        assertTrue(text, text.contains("City Edition") && text.contains(link) && link.endsWith("/epaper/101/${reader.date}"))
        @Suppress("DEPRECATION")
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("image/png", send.type)
        // The image Uri must use the app's fileprovider authority. A non-empty file with the same
        // last path segment must exist under cacheDir/images.
        assertTrue(image.toString(), image.authority == "${running.app.packageName}.fileprovider" && File(running.app.cacheDir, "images/${image.lastPathSegment}").length() > 0)
    }

    @Test
    fun aDownloadedPageIsSavedAndRecordedOnTheServer() {
        // Registered under MediaStore.AUTHORITY before the edition opens, so the page download's
        // insert reaches MediaStoreStandIn.
        val pictures = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val (reader, _) = openEdition()
        reader.onOptionsItemSelected(RoboMenuItem(R.id.action_download))
        // The image_downloaded toast marks the end of the save.
        runUntil { ShadowToast.getTextOfLatestToast() == running.app.getString(R.string.image_downloaded) }
        // single() fails if the download inserted no picture or more than one.
        val (values, file) = pictures.saved.values.single()
        assertTrue(values.toString(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("Epaper") && file.length() > 0)
        val user = running.server.state.user(running.app.getCoreComponent().provideAuthUidProvider().getUid())!!
        // The server keeps a counter under epaperState/101/download/ plus the date. One download
        // leaves it at 1.
        runUntil { user.store["epaperState/101/download/${reader.date}"] != null }
        assertEquals(1, user.store["epaperState/101/download/${reader.date}"]!!.jsonPrimitive.content.toInt())
    }

    @Test
    fun aCroppedPageIsSavedToTheDevice() {
        val pictures = Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val (reader, _) = openEdition()
        reader.binding.fab.performClick()
        // The fab opens EpaperCropFragment, and the wait holds until that fragment has a bitmap.
        runUntil { activity.shownFragment<EpaperCropFragment>()?.bitmap != null }
        val crop = activity.shownFragment<EpaperCropFragment>()!!
        assertEquals("1", crop.bundleArgs.pageTitle)
        val page = crop.binding.cropImageView.drawable
        // Tapping the crop screen's fab replaces the image view's drawable. The identity check
        // waits for the new drawable before the save is pressed.
        crop.binding.fab.performClick()
        runUntil { crop.binding.cropImageView.drawable !== page }
        crop.binding.saveButton.performClick()
        runUntil { ShadowToast.getTextOfLatestToast() == running.app.getString(R.string.image_downloaded) }
        val (values, file) = pictures.saved.values.single()
        assertTrue(values.toString(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("Epaper") && file.length() > 0)
    }

    @Test
    fun aCropIsRefusedWithTheServersMessageToAReaderWithNoPlan() {
        val (reader, _) = openEdition(member = false)
        reader.binding.fab.performClick()
        // With member = false there is no gate and no subscription. The fab shows the server's
        // message as a toast, and the reader stays shown instead of moving to the crop screen.
        runUntil { ShadowToast.getTextOfLatestToast() == "Subscribe to crop more e-paper pages" }
        assertTrue(activity.shownFragment<EpaperDetailFragment>() === reader)
    }

    /** The device's picture store as a saved page reaches it (Robolectric's own store refuses the app's wildcard image type): each inserted picture written to a file of its own */
    class MediaStoreStandIn : ContentProvider() {
        /**
         * Maps each returned Uri to a copy of the inserted values and the temp file that receives
         * the picture's bytes.
         */
        val saved = mutableMapOf<Uri, Pair<ContentValues, File>>()
        override fun onCreate() = true
        /**
         * The row number is saved.size + 1, so the first insert on a Uri X returns X/1.
         * Registering an output stream on the shadow resolver makes openOutputStream on that Uri
         * write into the temp file.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${saved.size + 1}").also {
            saved[it] = ContentValues(values) to File.createTempFile("picture", ".jpg")
            shadowOf(context!!.contentResolver).registerOutputStream(it, FileOutputStream(saved[it]!!.second))
        }
        /**
         * Only insert has an effect. update reports one row, delete reports none, and query and
         * getType return null.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun aPickedDateOpensThatDaysEdition() {
        val (reader, _) = openEdition()
        reader.onOptionsItemSelected(RoboMenuItem(R.id.action_calendar))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, so 11 is the twelfth month, which the expected
        // "-12-" below reflects.
        picker.updateDate(2026, 11, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the first edition's share link ends with the picked day, showing the
        // editions were reloaded for it.
        runUntil { reader.editions.firstOrNull()?.shareInfo?.shareUrl?.endsWith("/epaper/101/2026-12-14") == true }
        assertEquals("2026-12-14", reader.date)
    }

    @Test
    fun rotateTurnsTheReaderToLandscape() {
        val (reader, _) = openEdition()
        reader.onOptionsItemSelected(RoboMenuItem(R.id.action_rotation))
        // The rotation item sets the activity's requested orientation to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
    }
}

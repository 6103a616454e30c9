/*
 * Runs MagazineViewModel with a MagazineFlowUseCase over the epaper database DAO and the Retrofit
 * magazine API pointed at ApiServer. It waits until the state shows the view, then checks the
 * final state and the magazines keyed by epaper code. It then binds those magazines to a
 * MagazineAdapter in a RecyclerView laid out at 1080x1920. Last, it checks that a row shows a
 * magazine name.
 */
package app.magazine.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.magazine.MagazineFlowUseCase
import com.valbeto.DBApplication
import di.factories.MagazineApiService
import di.factories.MagazineDataSources
import di.factories.MagazineLocalDataSource
import di.factories.MagazineRemoteDataSource
import epaper.db.EpaperDatabaseAccessor
import kotlinx.coroutines.Dispatchers
import notification.di.ContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The magazines list: the day's magazines from the stand-in server, stored and shown in item_magazine rows */
@RunWith(RobolectricTestRunner::class)
class MagazineViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        // Runs after startForApp, so the Retrofit from the core component is created while the
        // server is running.
        app.onCreate()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theMagazinesOfTheDayAreListedAndTheListIsShown() {
        val sources = MagazineDataSources(
            MagazineLocalDataSource(EpaperDatabaseAccessor(ContextProvider(app)).getMagazineDao()),
            MagazineRemoteDataSource(app.getCoreComponent().provideRetrofit().create(MagazineApiService::class.java)),
        )
        val viewModel = MagazineViewModel(app, MagazineFlowUseCase(sources, Dispatchers.IO))
        viewModel.getMagazine()
        // Polls for up to 10 s until state.showView is true, idling the main looper so posted
        // state updates are applied.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value?.showView != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The full state must match, not just showView.
        assertEquals(MagazineUiState(false, false, "", false, true), viewModel.state.value)
        // Magazines are mapped from epaper code to name, so their order does not matter, but two
        // items with the same code would collapse into one entry.
        assertEquals(mapOf(201 to "Health Monthly", 202 to "Travel Weekly"), viewModel._magazines.value!!.associate { it.epaperCode to it.name })
        // A set-up activity gives the RecyclerView a context to inflate item rows with.
        val list = RecyclerView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        list.layoutManager = LinearLayoutManager(list.context)
        // The click callbacks do nothing, because only rendering is checked.
        list.adapter = MagazineAdapter(object : MagazineClickListener {
            override fun onMagazineClick(view: View, magazineInfo: com.valbeto.epaper.magazine.data.MagazineInfo) {}
            override fun onShareClick(view: View, magazineInfo: com.valbeto.epaper.magazine.data.MagazineInfo) {}
        }).apply { submitList(viewModel._magazines.value) }
        // Idles the main looper so any update posted by submitList is applied before layout.
        shadowOf(Looper.getMainLooper()).idle()
        // measure takes MeasureSpecs; plain 1080 and 1920 have zero mode bits, so both dimensions
        // are measured as UNSPECIFIED.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // Only laid-out children exist. Each row must be a ViewGroup or the cast throws.
        val rows = (0 until list.childCount).map { list.getChildAt(it) as android.view.ViewGroup }
        // Searches only the direct children of each row for a TextView showing the name.
        assertTrue(rows.flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }.any { it is TextView && it.text == "Health Monthly" })
    }
}

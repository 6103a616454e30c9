/*
 * Builds CysaTraViewModel by hand from its use cases over the app's Retrofit, a test category
 * database and the FTUE preferences, then checks saving a category choice against the local
 * server. loaded() observes the categories LiveData and spins the main looper until a Success
 * arrives. The tests add ids to selectedCategoryIds and run SaveCategoriesCoroutine. They read the
 * outcome either from saveResultLiveData and the FTUE flags, or by building a fresh view model and
 * listing the categories that come back selected.
 */
package talrovan

import analytics.screen.ScreenEventTracker
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.cysatra.CysaTraRepository
import app.cysatra.room.CategoryPreferenceRepository
import app.database.TestDatabases
import app.network.result.Result
import app.ui.base.ScreenInfo
import category.preference.remote.CysaTraApiService
import category.preference.remote.CysaTraDataSource
import com.valbeto.DBApplication
import com.valbeto.features.categorypreference.data.models.PrefCategory
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData
import cysatra.FetchCategoriesPrefUseCase
import cysatra.SetDradeLioUseCase
import cysatra.UpdateFeedOrderUseCase
import cysatra.UpdateFeedSortUseCase
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The category preference picker: the server's categories, the chosen ids posted, the FTUE hints set and the result returned */
@RunWith(RobolectricTestRunner::class)
class CysaTraViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Lazy, so the preferences object is first created inside a test, after start() has run
     * app.onCreate.
     */
    private val ftue by lazy { FtueSharedPreferences(app) }

    @Before
    fun start() {
        // Set before app.onCreate, so anything read during start-up sees a fixed device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        server.startForApp()
        app.onCreate()
    }

    @After
    fun stop() = server.stop()

    private fun viewModel(): CysaTraViewModel {
        val api = app.getCoreComponent().getRetrofit().create(CysaTraApiService::class.java)
        val repository = CysaTraRepository(CysaTraDataSource(api), CategoryPreferenceRepository(TestDatabases.module().categoryPreferenceDao()))
        return CysaTraViewModel(
            FetchCategoriesPrefUseCase(repository, Dispatchers.IO),
            SetDradeLioUseCase(repository, Dispatchers.IO),
            UpdateFeedOrderUseCase(ftue, Dispatchers.IO),
            UpdateFeedSortUseCase(ftue, Dispatchers.IO),
            ScreenEventTracker(ScreenInfo("Home", "Category Preference", null)),
            CategoryPreferenceDeepLinkData("Home"),
        )
    }

    /**
     * Polls every 10 ms for up to 5 seconds, idling the main looper on each pass so that posted
     * LiveData values reach their observers. On timeout it returns without failing, and the
     * caller's assertion reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns null if no Success arrived within the wait, so the !! at each call turns a timeout
     * into a NullPointerException. The observer is never removed.
     */
    private fun loaded(viewModel: CysaTraViewModel): List<PrefCategory>? {
        var shown: List<PrefCategory>? = null
        viewModel.categoriesLiveDataReadOnly.observeForever { shown = (it as? Result.Success)?.data }
        waitUntil { shown != null }
        return shown
    }

    @Test
    fun theChosenCategoriesAreSavedTheHintsSetAndTheResultReturned() {
        val viewModel = viewModel()
        val categories = loaded(viewModel)!!
        assertEquals("Sports", categories.first { it.id == 1103L }.nameEn)
        assertEquals(emptySet<Long>(), viewModel.selectedCategoryIds)

        viewModel.selectedCategoryIds += listOf(1103L, 1104L)
        var result: Int? = null
        viewModel.saveResultLiveData.observeForever { result = it.peekContent() }
        runBlocking { SaveCategoriesCoroutine(viewModel).save() }
        // Waits for both outcomes, since the result and the profile FTUE state may land at
        // different times; the loop ends once that state has left 0.
        waitUntil { result != null && ftue.categoryPreferenceProfileFtueState != 0 }
        assertEquals(1, result)
        assertEquals(1, ftue.catgeoryPreferenceTabFtueState)
        assertEquals(2, ftue.categoryPreferenceProfileFtueState)

        // a second visit shows the saved choice as selected
        assertEquals(setOf(1103L, 1104L), loaded(viewModel())!!.filter { it.selected }.map { it.id }.toSet())
    }

    @Test
    fun anUnknownCategoryIsRefusedAndNothingIsSaved() {
        val viewModel = viewModel()
        loaded(viewModel)
        viewModel.selectedCategoryIds += listOf(1103L, 999L)
        runBlocking { SaveCategoriesCoroutine(viewModel).save() }

        // A fresh view model reads the categories again, so an empty selection shows that refusing
        // 999 kept 1103 from being saved too.
        assertEquals(emptyList<Long>(), loaded(viewModel())!!.filter { it.selected }.map { it.id })
    }
}

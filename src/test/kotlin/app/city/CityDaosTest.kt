/*
 * Exercises the city, city-order, rajya and city-suggestion DAOs on the shared test databases,
 * writing selection flags through one call and reading them back through the counting and listing
 * queries. One test holds the tasks Room hands to the disk IO executor in a queue. It then checks
 * that replaceOrderAll's whole replacement is visible once its first task has run.
 */
package app.city

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import com.valbeto.libraries.appcoredatabase.city.CitySuggestionEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaCityOrderEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CityDaosTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    /**
     * City with names built from its id, section 2, both selection flags set to the given value,
     * and a state id that defaults to 5.
     */
    private fun city(id: Long, selected: Boolean, state: Long? = 5) = CityDataEntity(id, "City$id", "city$id", 2, selected, selected, state, "State")

    @Test
    fun citySelectionIsStoredAndReadBack() = runBlocking {
        val dao = module.cityDataDao()
        dao.insertCityList(listOf(city(1, true), city(2, false), city(3, true, state = 9)))
        assertEquals(listOf(1L, 3L), dao.getSelectedIds().sorted())
        // City 2 was stored unselected and now becomes selected; city 4 is not stored yet, and the
        // count of 4 below shows this call adds it.
        dao.updateCitySelectionState(city(2, false), true)
        dao.updateCitySelectionState(city(4, true), true)
        assertEquals(4, dao.countSelected())
        // City 3, the only one with state 9, drops out of the selected ids, leaving 1, 2 and 4.
        dao.clearStateCities(listOf(9L))
        assertEquals(listOf(1L, 2L, 4L), dao.getSelectedIds().sorted())
        module.rajyaCityOrderDao().replaceOrderAll(listOf(RajyaCityOrderEntity(1, 4, "City4"), RajyaCityOrderEntity(2, 1, "City1")))
        // Compared as sets, so only which cities come back is checked, not their order.
        assertEquals(listOf(4L, 1L, 2L).toSet(), dao.getCityEntities().first().map { it.id }.toSet())
        // Names come back in the order of the stored order entries, City4 then City1.
        assertEquals(listOf("City4", "City1"), module.rajyaCityOrderDao().getDisplayNames().first())
        // Leaves only city 3 selected while the other rows stay; the table still holds four cities
        // at the end.
        dao.replaceCities(listOf(city(3, true)))
        assertEquals(listOf(3L), dao.getSelectedIds())
        dao.clearCitySelection()
        assertEquals(0, dao.countSelected())
        assertEquals(4, dao.getCities().first().size)
    }

    @Test
    fun cityOrderIsReplacedInOneTransaction() {
        val dao = module.rajyaCityOrderDao()
        // The work that the replacing thread hands to Room waits in this queue and runs on that thread,
        // so the table can be read after the replacement's first task.
        val tasks = LinkedBlockingQueue<Runnable>()
        // Written on the worker thread and read after join(), which makes the write visible to the
        // test thread.
        var read: List<String>? = null
        thread {
            val replacing = Thread.currentThread()
            // Only disk IO work started from this thread is held back; work from other threads
            // still runs on the default executor.
            ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
                override fun executeOnDiskIO(runnable: Runnable) =
                    if (Thread.currentThread() == replacing) tasks.put(runnable) else super.executeOnDiskIO(runnable)
            })
            try {
                // Unconfined runs the launch on this thread up to its first suspension, so Room's
                // first task is queued from this thread.
                CoroutineScope(Dispatchers.Unconfined).launch {
                    dao.replaceOrderAll(listOf(RajyaCityOrderEntity(1, 1, "City1"), RajyaCityOrderEntity(2, 2, "City2")))
                }
                // Runs just the first queued task; if nothing arrives within five seconds, the !!
                // fails the test.
                tasks.poll(5, TimeUnit.SECONDS)!!.run()
            } finally {
                // Restores the default executor even if the task throws, so the read below and
                // later tests are not held in the queue.
                ArchTaskExecutor.getInstance().setDelegate(null)
            }
            // Reads after only that first task has run; seeing both new names shows the whole
            // replacement happened inside it.
            read = runBlocking { dao.getDisplayNames().first() }
            // Runs whatever the replacement queued after its first task, so nothing is left
            // pending.
            generateSequence { tasks.poll() }.forEach { it.run() }
        }.join()
        assertEquals(listOf("City1", "City2"), read)
    }

    @Test
    fun statesAndSuggestionsAreStoredAndReadBack() = runBlocking {
        val rajya = module.rajyaDataDao()
        rajya.clearAndInsertRajyaDataList(listOf(RajyaDataEntity(10, "MP", "mp", null, 1, false, false, 3)))
        // Id 10 exists and becomes selected; id 11 was never inserted, yet the count of 2 shows it
        // is stored as selected.
        rajya.setRajyaSelection(RajyaDataEntity(10, "MP", "mp", null, 1, true, true, 3))
        rajya.setRajyaSelection(RajyaDataEntity(11, "UP", "up", "i", 1, true, true, 4))
        assertEquals(listOf(10L, 11L), rajya.getSelectedIds().sorted())
        assertEquals(2, rajya.countSelected())
        // The city DAO's selected cities also report ids 10 and 11.
        assertEquals(listOf(10L, 11L), module.cityDataDao().getAllSelectedCities().map { it.cityId }.sorted())
        rajya.clearSelection()
        assertEquals(emptyList<Long>(), rajya.getSelectedRajyaDataList().map { it.rajyaId })
        // clearSelection unselects without deleting, so both rows remain.
        assertEquals(2, rajya.observeRajyaDataList().first().size)

        val suggestions = module.citySuggestionDao()
        suggestions.clearAndInsertCityDataList(listOf(CitySuggestionEntity(7, "Bhopal", "bhopal", 2, false)))
        assertEquals(listOf(7L), suggestions.observeCitySuggestions().first().map { it.cityId })
        suggestions.deleteAll()
        assertEquals(0, suggestions.observeCitySuggestions().first().size)
    }
}

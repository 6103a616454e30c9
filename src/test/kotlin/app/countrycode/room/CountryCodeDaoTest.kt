/*
 * Checks that clearAndInsertCountryCodes replaces the whole list, and that a single entry can be
 * looked up by its dial code.
 */
package app.countrycode.room

import app.database.TestDatabases
import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountryCodeDaoTest {
    private val dao = TestDatabases.module().countryCodeDao()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun replacesTheCountryCodeList() = runBlocking {
        dao.clearAndInsertCountryCodes(listOf(CountryCodeEntity("+91", "India", "in")))
        dao.clearAndInsertCountryCodes(listOf(CountryCodeEntity("+1", "USA", "us"), CountryCodeEntity("+44", "UK", "uk")))
        // The +91 entry from the first call is gone; only the second list remains.
        assertEquals(listOf("+1", "+44"), dao.getAllCountryCodes().first().map { it.countryCode })
        // The blocking lookup runs on Dispatchers.IO, off the main thread the Robolectric test
        // runs on.
        assertEquals("UK", withContext(Dispatchers.IO) { dao.getCountryCode("+44")!!.countryName })
    }
}

/*
 * Checks that DatabaseModule opens the core and transient databases once each, at versions 21 and
 * 29, and hands out 38 distinct DAOs. A second test checks that it rebuilds a transient file found
 * at an older version, dropping that file's rows.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseModuleTest {
    private val module = TestDatabases.module()

    @After
    fun close() = TestDatabases.close()

    @Test
    fun opensBothDatabasesOnceWithEveryDaoTheComponentHandsOut() = runBlocking {
        val core = module.appCoreDatabase()
        val transient = module.transientDatabase()
        // Repeated calls on the same module return the same database objects.
        assertSame(core, module.appCoreDatabase())
        assertSame(transient, module.transientDatabase())
        // Opening the writable database blocks, so it runs on IO rather than on the test's main
        // thread.
        withContext(Dispatchers.IO) {
            assertEquals(21, core.openHelper.writableDatabase.version)
            assertEquals(29, transient.openHelper.writableDatabase.version)
        }
        val daos = listOf(module.dradeLioDao(), module.nextArticleDao(), module.cursorInfoDao(), module.rajyaDataDao(), module.newsFeedReadStoryDao(), module.videoDetailDao(), module.subCategoryMetaDao(), module.appDao(), module.categoryPreferenceDao(), module.subCatStoryDao(), module.newsFeedDao(), module.cityDataDao(), module.lanlaTroDao(), module.rajyaCityOrderDao(), module.newsFeedMetaInfoDao(), module.evtaNexDao(), module.citySuggestionDao(), module.activitiesCountsDao(), module.bottomSheetDao(), module.videoFeedDao2(), module.categoryLastVisitedTimeDao(),
            module.subscriptionStatusDao(), module.bookmarkDao(), module.newsFeedNotificationDao(), module.feedbackDao(), module.subscriptionConfigDao(), module.rewardsBannerDao(), module.imageStoryWidgetDao(), module.questionnaireDao(), module.widgetInfoDao(), module.countryCodeDao(), module.notificationAutoStartDao(), module.beldaNorInfoDao(), module.bannerStatusDao(), module.exploreDataDao(), module.newsDetailDao(), module.keyValueDao(), module.bannerDao())
        // There are 38 accessors, and a set of 38 means no two of them return equal objects;
        // calling each one also shows that each DAO can be built.
        assertEquals(38, daos.toSet().size)
    }

    @Test
    fun rebuildsTheTransientDatabaseWhenItsVersionChanges() = runBlocking {
        // Writes a transient file by hand, holding one key-value row, at version 28, one below the
        // version the module expects.
        val file = ApplicationProvider.getApplicationContext<Context>().getDatabasePath("app-transient-db")
        // openOrCreateDatabase does not create missing directories.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `StringKeyValuePair` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
            execSQL("INSERT INTO `StringKeyValuePair` VALUES ('k', 'old')")
            version = 28
            close()
        }
        val dao = module.keyValueDao()
        // The old row is gone, so the version change rebuilt the file instead of migrating it.
        assertNull(dao.getByKey("k"))
        dao.insert(StringKeyValuePair("k", "new"))
        assertEquals("new", dao.getByKey("k")?.value)
        // The rebuilt file is at version 29.
        assertEquals(29, withContext(Dispatchers.IO) { module.transientDatabase().openHelper.writableDatabase.version })
    }
}

/*
 * Writes a core database file at version 4 by hand, then opens it through DatabaseModule so Room
 * runs the migrations up to version 21. The test then checks that rows survive: the key-value
 * pair, the selected state and city from city_data, and the feed category. closeDatabase drops the
 * cached core instance after each test, so the next open reads the file again.
 */
package app.database.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.database.AppContextModule
import app.database.DatabaseModule
import com.valbeto.libraries.appcoredatabase.AppCoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseMigrationsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun closeDatabase() {
        // Closes and clears the cached core database, so a later open starts from the file on
        // disk.
        AppCoreDatabase.instance?.close()
        AppCoreDatabase.instance = null
    }

    /**
     * A version-4 file, laid out as the migrations 4 to 21 expect to find it: the tables they
     * alter, copy or drop, plus the two tables (StringKeyValuePair, feed_categories) that the
     * version-21 schema keeps from before version 5.
     */
    private fun writeVersion4File() {
        // The module opens the core database under this file name, so it finds this hand-written
        // file.
        val file = context.getDatabasePath("bhaskar-db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            // Runs each statement in turn on the raw SQLite handle: the tables, the index and the
            // FTS4 table first, then the rows.
            listOf(
                "CREATE TABLE `StringKeyValuePair` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))",
                "CREATE TABLE `feed_categories` (`id` INTEGER NOT NULL, `nameEn` TEXT NOT NULL, `displayName` TEXT NOT NULL, `imageUrl` TEXT, `meta` TEXT, `parent` TEXT NOT NULL, `rowIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE UNIQUE INDEX `index_feed_categories_id` ON `feed_categories` (`id`)",
                "CREATE TABLE `city_data` (`id` INTEGER NOT NULL, `dispName` TEXT NOT NULL, `engName` TEXT NOT NULL, `section` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE TABLE `news_detail` (`storyId` INTEGER NOT NULL, `category` TEXT NOT NULL, `header` TEXT NOT NULL, `templateContent` TEXT NOT NULL, PRIMARY KEY(`storyId`))",
                "CREATE TABLE `category_last_visited_time` (`catId` INTEGER NOT NULL, `lastVisitTime` INTEGER NOT NULL, PRIMARY KEY(`catId`))",
                "CREATE TABLE `explore_data` (`id` INTEGER NOT NULL, `nameEn` TEXT NOT NULL, `displayName` TEXT NOT NULL, `meta` TEXT, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                "CREATE VIRTUAL TABLE `explore_data_fts` USING FTS4(`nameEn` TEXT NOT NULL, `displayName` TEXT NOT NULL, content=`explore_data`)",
                "CREATE TABLE `cursor_info` (`feedId` INTEGER NOT NULL, `previousCursor` TEXT, `nextCursor` TEXT, PRIMARY KEY(`feedId`))",
                "CREATE TABLE `video_feed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `storyId` INTEGER NOT NULL, `data` TEXT NOT NULL)",
                "CREATE TABLE `news_feeds` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE `news_feeds_screen_info` (`id` INTEGER NOT NULL, `screenCatId` INTEGER NOT NULL, PRIMARY KEY(`id`, `screenCatId`))",
                "INSERT INTO `StringKeyValuePair` VALUES ('lang', 'hi')",
                "INSERT INTO `feed_categories` (`id`, `nameEn`, `displayName`, `parent`) VALUES (7, 'sports', 'Sports', 'home')",
                "INSERT INTO `city_data` (`id`, `dispName`, `engName`, `section`, `selected`) VALUES (10, 'MP', 'MP', 1, 1), (20, 'Bhopal', 'Bhopal', 2, 1), (30, 'Indore', 'Indore', 2, 0)",
            ).forEach(::execSQL)
            // Sets the SQLite user version to 4, which Room reads as the file's schema version
            // when it picks the migrations.
            version = 4
            close()
        }
    }

    @Test
    fun migratesAVersion4FileTo21KeepingItsRows() = runBlocking {
        writeVersion4File()
        // A fresh module over the same context; opening its core database below is what starts the
        // migrations.
        val module = DatabaseModule(AppContextModule(context), MigrationHolder(1))

        val core = module.appCoreDatabase()
        // The version check, the raw query and the DAO reads run together on IO and come back as
        // one Triple.
        val (selectedStates, selectedCities, pair) = withContext(Dispatchers.IO) {
            val db = core.openHelper.writableDatabase
            assertEquals(21, db.version)
            val pair = db.query("SELECT value FROM StringKeyValuePair WHERE `key` = 'lang'").use { it.moveToFirst(); it.getString(0) }
            Triple(module.rajyaDataDao().getSelectedIds(), module.cityDataDao().getSelectedIds(), pair)
        }
        assertEquals("hi", pair)
        // city_data rows with section 1 are expected back as states and section 2 rows as cities:
        // 10 is the selected state, 20 the selected city, and the unselected 30 is neither.
        assertEquals(listOf(10L), selectedStates)
        assertEquals(listOf(20L), selectedCities)
        val categories = module.dradeLioDao().getDradeLioByParent("home").first()
        // Category 7 under parent home is expected with group 1 after the migrations.
        assertEquals(listOf(7L to 1L), categories.map { it.id to it.group })
    }
}

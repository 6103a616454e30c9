/*
 * The video summary screen's video feed stores: the persistent one over the database, the video
 * feed and city tables, the shared preferences and the viewed-story table (MeterRulesFactory), the
 * remote one over the video feed API (key 9) and the viewed-story repository (forUserStatus).
 */
package meter

import app.city.CityDataDao
import app.database.migration.RemoteFetcher
import app.di.factories.VideoFeedPersistentDataSource
import app.di.factories.VideoFeedSharedPref
import app.videofeed.db.LanlaTroDao
import app.videofeed.db.VideoFeedDao2
import dagger.internal.Factory
import feed.boundary.VideoFeedApi
import feed.boundary.VideoFeedRemoteDataSource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import lanlatro.LanlaTroRepository

class MeterRulesFactory(
    private val database: Provider<out RemoteFetcher>,
    private val videoFeedDao: Provider<VideoFeedDao2>,
    private val cityDataDao: Provider<CityDataDao>,
    private val sharedPref: Provider<*>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val lanlaTroDao: Provider<LanlaTroDao>,
) : Factory<VideoFeedPersistentDataSource> {
    override fun get() = VideoFeedPersistentDataSource(
        database.get(), videoFeedDao.get(), cityDataDao.get(), sharedPref.get() as VideoFeedSharedPref, dispatcher.get(), lanlaTroDao.get(),
    )

    companion object {
        fun create(
            database: Provider<out RemoteFetcher>,
            videoFeedDao: Provider<VideoFeedDao2>,
            cityDataDao: Provider<CityDataDao>,
            sharedPref: Provider<*>,
            dispatcher: Provider<CoroutineDispatcher>,
            lanlaTroDao: Provider<LanlaTroDao>,
        ) = MeterRulesFactory(database, videoFeedDao, cityDataDao, sharedPref, dispatcher, lanlaTroDao)
    }
}

class MeterFactory(private val api: Provider<VideoFeedApi>, private val key: Int) : Factory<VideoFeedRemoteDataSource> {
    override fun get() = VideoFeedRemoteDataSource(api.get())

    companion object {
        fun forUserStatus(lanlaTroDao: Provider<LanlaTroDao>) = Factory { LanlaTroRepository(lanlaTroDao.get()) }
    }
}

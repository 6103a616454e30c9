/*
 * The video summary screen's video feed repository, which marks its videos viewed: the persistent
 * and remote stores, the viewed-story repository, the FTUE store, the IO dispatcher and the date
 * formatter, with a store of its own for prefetched feeds.
 */
package meterrepo

import app.date.DateFormatter
import app.di.factories.VideoFeedDtoHolder
import app.di.factories.VideoFeedPersistentDataSource
import app.prefetch.VideoFeedRepository
import dagger.internal.Factory
import feed.boundary.VideoFeedRemoteDataSource
import ftue.data.FtueLocalDataSource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import lanlatro.LanlaTroRepository

class MeterRepositoryFactory(
    private val persistent: Provider<VideoFeedPersistentDataSource>,
    private val remote: Provider<VideoFeedRemoteDataSource>,
    private val lanlaTro: Provider<LanlaTroRepository>,
    private val ftue: Provider<FtueLocalDataSource>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val dateFormatter: Provider<DateFormatter>,
) : Factory<VideoFeedRepository> {
    override fun get() = VideoFeedRepository(
        persistent.get(), remote.get(), VideoFeedDtoHolder(), lanlaTro.get(), ftue.get(), dispatcher.get(), dateFormatter.get(),
    )

    companion object {
        fun create(
            persistent: Provider<VideoFeedPersistentDataSource>,
            remote: Provider<VideoFeedRemoteDataSource>,
            lanlaTro: Provider<LanlaTroRepository>,
            ftue: Provider<FtueLocalDataSource>,
            dispatcher: Provider<CoroutineDispatcher>,
            dateFormatter: Provider<DateFormatter>,
        ) = MeterRepositoryFactory(persistent, remote, lanlaTro, ftue, dispatcher, dateFormatter)
    }
}

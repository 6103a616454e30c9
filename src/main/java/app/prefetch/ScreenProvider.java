/*
 * Assembles a VideoFeedRepository: each get call reads seven providers once and passes their
 * values, in field order, to a new repository. Six providers come from the caller. The DTO holder
 * provider is always the shared FactoryProvider instance, so a caller cannot replace it. Each field
 * is named for the VideoFeedRepository constructor parameter it supplies.
 */
package app.prefetch;

import app.date.DateFormatter;
import app.di.factories.FactoryProvider;
import app.di.factories.VideoFeedDtoHolder;
import app.di.factories.VideoFeedPersistentDataSource;
import app.factory.ServiceProvider;
import feed.boundary.VideoFeedRemoteDataSource;
import ftue.data.FtueLocalDataSource;
import kotlinx.coroutines.CoroutineDispatcher;
import lanlatro.LanlaTroRepository;

public final class ScreenProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<VideoFeedPersistentDataSource> videoFeedPersistentDataSourceProvider;
    public final javax.inject.Provider<VideoFeedRemoteDataSource> videoFeedRemoteDataSourceProvider;
    public final javax.inject.Provider<VideoFeedDtoHolder> videoFeedTransientDataSourceProvider;
    public final javax.inject.Provider<LanlaTroRepository> lanlaTroLocalDataSourceProvider;
    public final javax.inject.Provider<FtueLocalDataSource> ftueLocalDataSourceProvider;
    public final javax.inject.Provider<CoroutineDispatcher> ioCoroutineDispatcherProvider;
    public final javax.inject.Provider<DateFormatter> dateFormatterProvider;

    /**
     * The arguments skip the mapper slot, so the third argument becomes lanlaTroLocalDataSourceProvider, not
     * videoFeedTransientDataSourceProvider.
     */
    public ScreenProvider(javax.inject.Provider videoFeedPersistentDataSourceProvider, javax.inject.Provider videoFeedRemoteDataSourceProvider, javax.inject.Provider lanlaTroLocalDataSourceProvider, javax.inject.Provider ftueLocalDataSourceProvider, javax.inject.Provider ioCoroutineDispatcherProvider, ServiceProvider dateFormatterProvider) {
        FactoryProvider videoFeedTransientDataSourceProvider = FactoryProvider.InstanceHolder.instance;
        this.videoFeedPersistentDataSourceProvider = videoFeedPersistentDataSourceProvider;
        this.videoFeedRemoteDataSourceProvider = videoFeedRemoteDataSourceProvider;
        this.videoFeedTransientDataSourceProvider = videoFeedTransientDataSourceProvider;
        this.lanlaTroLocalDataSourceProvider = lanlaTroLocalDataSourceProvider;
        this.ftueLocalDataSourceProvider = ftueLocalDataSourceProvider;
        this.ioCoroutineDispatcherProvider = ioCoroutineDispatcherProvider;
        this.dateFormatterProvider = dateFormatterProvider;
    }

    /**
     * Takes the same arguments as the constructor and caches nothing, so each call makes a new
     * provider.
     */
    public static ScreenProvider create(javax.inject.Provider videoFeedPersistentDataSourceProvider, javax.inject.Provider videoFeedRemoteDataSourceProvider, javax.inject.Provider lanlaTroLocalDataSourceProvider, javax.inject.Provider ftueLocalDataSourceProvider, javax.inject.Provider ioCoroutineDispatcherProvider, ServiceProvider dateFormatterProvider) {
        return new ScreenProvider(videoFeedPersistentDataSourceProvider, videoFeedRemoteDataSourceProvider, lanlaTroLocalDataSourceProvider, ftueLocalDataSourceProvider, ioCoroutineDispatcherProvider, dateFormatterProvider);
    }

    @Override
    public final Object get() {
        VideoFeedPersistentDataSource videoFeedPersistentDataSource = this.videoFeedPersistentDataSourceProvider.get();
        VideoFeedRemoteDataSource videoFeedRemoteDataSource = this.videoFeedRemoteDataSourceProvider.get();
        VideoFeedDtoHolder videoFeedTransientDataSource = this.videoFeedTransientDataSourceProvider.get();
        LanlaTroRepository lanlaTroLocalDataSource = this.lanlaTroLocalDataSourceProvider.get();
        FtueLocalDataSource ftueLocalDataSource = this.ftueLocalDataSourceProvider.get();
        CoroutineDispatcher ioCoroutineDispatcher = this.ioCoroutineDispatcherProvider.get();
        DateFormatter dateFormatter = this.dateFormatterProvider.get();
        // Values are passed by position, so reordering these locals changes which dependency each
        // constructor parameter receives.
        return new VideoFeedRepository(videoFeedPersistentDataSource, videoFeedRemoteDataSource, videoFeedTransientDataSource, lanlaTroLocalDataSource, ftueLocalDataSource, ioCoroutineDispatcher, dateFormatter);
    }
}

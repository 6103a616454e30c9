/*
 * Assembles a VideoFeedRepository: each get call reads seven providers once and passes their
 * values, in field order, to a new repository. Six providers come from the caller. The DTO holder
 * provider is always the shared FactoryProvider instance, so a caller cannot replace it. The field
 * names do not describe their values; each field's generic type shows what it yields, for example
 * flagsProvider gives a DateFormatter.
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
    public final javax.inject.Provider<VideoFeedPersistentDataSource> presenterProvider;
    public final javax.inject.Provider<VideoFeedRemoteDataSource> stateProvider;
    public final javax.inject.Provider<VideoFeedDtoHolder> mapperProvider;
    public final javax.inject.Provider<LanlaTroRepository> sessionProvider;
    public final javax.inject.Provider<FtueLocalDataSource> analyticsProvider;
    public final javax.inject.Provider<CoroutineDispatcher> settingsProvider;
    public final javax.inject.Provider<DateFormatter> flagsProvider;

    /**
     * The arguments skip the mapper slot, so the third argument becomes sessionProvider, not
     * mapperProvider.
     */
    public ScreenProvider(javax.inject.Provider presenterProvider, javax.inject.Provider stateProvider, javax.inject.Provider sessionProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider settingsProvider, ServiceProvider flagsProvider) {
        FactoryProvider mapperProvider = FactoryProvider.InstanceHolder.instance;
        this.presenterProvider = presenterProvider;
        this.stateProvider = stateProvider;
        this.mapperProvider = mapperProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.flagsProvider = flagsProvider;
    }

    /**
     * Takes the same arguments as the constructor and caches nothing, so each call makes a new
     * provider.
     */
    public static ScreenProvider create(javax.inject.Provider presenterProvider, javax.inject.Provider stateProvider, javax.inject.Provider sessionProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider settingsProvider, ServiceProvider flagsProvider) {
        return new ScreenProvider(presenterProvider, stateProvider, sessionProvider, analyticsProvider, settingsProvider, flagsProvider);
    }

    @Override
    public final Object get() {
        VideoFeedPersistentDataSource presenterProvider = this.presenterProvider.get();
        VideoFeedRemoteDataSource stateProvider = this.stateProvider.get();
        VideoFeedDtoHolder mapperProvider = this.mapperProvider.get();
        LanlaTroRepository sessionProvider = this.sessionProvider.get();
        FtueLocalDataSource analyticsProvider = this.analyticsProvider.get();
        CoroutineDispatcher settingsProvider = this.settingsProvider.get();
        DateFormatter flagsProvider = this.flagsProvider.get();
        // Values are passed by position, so reordering these locals changes which dependency each
        // constructor parameter receives.
        return new VideoFeedRepository(presenterProvider, stateProvider, mapperProvider, sessionProvider, analyticsProvider, settingsProvider, flagsProvider);
    }
}

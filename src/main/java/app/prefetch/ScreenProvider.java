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
import gw.z_2;
import lanlatro.LanlaTroRepository;

public final class ScreenProvider implements xu.d_2 {
    public final jv.a_2<VideoFeedPersistentDataSource> presenterProvider;
    public final jv.a_2<VideoFeedRemoteDataSource> stateProvider;
    public final jv.a_2<VideoFeedDtoHolder> mapperProvider;
    public final jv.a_2<LanlaTroRepository> sessionProvider;
    public final jv.a_2<FtueLocalDataSource> analyticsProvider;
    public final jv.a_2<z_2> settingsProvider;
    public final jv.a_2<DateFormatter> flagsProvider;

    /**
     * The arguments skip the mapper slot, so the third argument becomes sessionProvider, not
     * mapperProvider.
     */
    public ScreenProvider(jv.a_2 presenterProvider, jv.a_2 stateProvider, jv.a_2 sessionProvider, jv.a_2 analyticsProvider, jv.a_2 settingsProvider, ServiceProvider flagsProvider) {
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
    public static ScreenProvider create(jv.a_2 presenterProvider, jv.a_2 stateProvider, jv.a_2 sessionProvider, jv.a_2 analyticsProvider, jv.a_2 settingsProvider, ServiceProvider flagsProvider) {
        return new ScreenProvider(presenterProvider, stateProvider, sessionProvider, analyticsProvider, settingsProvider, flagsProvider);
    }

    @Override
    public final Object get() {
        VideoFeedPersistentDataSource presenterProvider = this.presenterProvider.get();
        VideoFeedRemoteDataSource stateProvider = this.stateProvider.get();
        VideoFeedDtoHolder mapperProvider = this.mapperProvider.get();
        LanlaTroRepository sessionProvider = this.sessionProvider.get();
        FtueLocalDataSource analyticsProvider = this.analyticsProvider.get();
        z_2 settingsProvider = this.settingsProvider.get();
        DateFormatter flagsProvider = this.flagsProvider.get();
        // Values are passed by position, so reordering these locals changes which dependency each
        // constructor parameter receives.
        return new VideoFeedRepository(presenterProvider, stateProvider, mapperProvider, sessionProvider, analyticsProvider, settingsProvider, flagsProvider);
    }
}

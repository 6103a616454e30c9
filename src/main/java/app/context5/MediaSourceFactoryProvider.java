/*
 * Supplies a ProgressiveMediaSource.Factory: get asks the PlaybackModule's
 * createMediaSourceFactory for it, passes it to Preconditions.checkNotNullFromComponent, and returns it. Each call delegates again,
 * so whether an instance is reused depends on the module.
 */
package app.context5;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import dagger.internal.Preconditions;

import playback.PlaybackModule;

public final class MediaSourceFactoryProvider implements javax.inject.Provider {
    public final PlaybackModule component;

    public MediaSourceFactoryProvider(PlaybackModule playbackModule) {
        this.component = playbackModule;
    }

    @Override
    public final Object get() {
        ProgressiveMediaSource.Factory factory = this.component.createMediaSourceFactory();
        Preconditions.checkNotNullFromComponent(factory);
        return factory;
    }
}

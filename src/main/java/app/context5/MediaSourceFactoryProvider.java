/*
 * Supplies a ProgressiveMediaSource.Factory: get asks the PlaybackModule's
 * createMediaSourceFactory for it, passes it to r_2.m, and returns it. Each call delegates again,
 * so whether an instance is reused depends on the module.
 */
package app.context5;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import app.util2.r_2;

import playback.PlaybackModule;

public final class MediaSourceFactoryProvider implements jv.a_2 {
    public final PlaybackModule component;

    public MediaSourceFactoryProvider(PlaybackModule playbackModule) {
        this.component = playbackModule;
    }

    @Override
    public final Object get() {
        ProgressiveMediaSource.Factory factory = this.component.createMediaSourceFactory();
        r_2.m(factory);
        return factory;
    }
}

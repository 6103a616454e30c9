/*
 * Supplies a Media3 ProgressiveMediaSource.Factory built by
 * MediaSourceFactoryProvider.createMediaSourceFactory() as a javax.inject Provider.
 */
package app.di.providers2;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import app.util2.AppUtils;
import javax.inject.Provider;
import playback.MediaSourceFactoryProvider;

public final class ProgressiveSourceFactoryProvider implements Provider
{
    public final MediaSourceFactoryProvider source;

    public ProgressiveSourceFactoryProvider(final MediaSourceFactoryProvider source) {
        this.source = source;
    }

    /**
     * Calls createMediaSourceFactory() on every get(), so whether each caller receives a new
     * factory depends on that method; the result passes through AppUtils.requireNonNullComponent
     * first.
     */
    @Override
    public final Object get() {
        final ProgressiveMediaSource.Factory mediaSourceFactory = this.source.createMediaSourceFactory();
        AppUtils.requireNonNullComponent(mediaSourceFactory);
        return mediaSourceFactory;
    }
}

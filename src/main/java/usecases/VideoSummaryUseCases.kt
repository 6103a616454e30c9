/*
 * The video summary screen's use-case bindings: the FTUE store over its preferences, and marking a
 * video viewed through the video feed repository.
 */
package usecases

import app.prefetch.VideoFeedRepository
import dagger.internal.Factory
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import videofeed.MarkLanlaTroUseCase

object ConfigUseCaseFactory {
    fun create(preferences: Provider<FtueSharedPreferences>, dispatcher: Provider<CoroutineDispatcher>) =
        Factory { FtueLocalDataSource(preferences.get(), dispatcher.get()) }
}

object ViewedVideoUseCaseFactory {
    fun create(repository: Provider<VideoFeedRepository>, dispatcher: Provider<CoroutineDispatcher>) =
        Factory { MarkLanlaTroUseCase(repository.get(), dispatcher.get()) }
}

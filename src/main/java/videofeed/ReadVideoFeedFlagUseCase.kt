/*
 * Returns the persisted isEndReached flag from the repository's shared preferences, read on the
 * use case dispatcher and passed back unchanged.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.prefetch.VideoFeedRepository
import kotlinx.coroutines.CoroutineDispatcher

class ReadVideoFeedFlagUseCase(val videoFeedRepository: VideoFeedRepository, coroutineDispatcher: CoroutineDispatcher) :
    SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(input: Unit): Boolean {
        return videoFeedRepository.persistentDataSource.sharedPref.isEndReached
    }

}

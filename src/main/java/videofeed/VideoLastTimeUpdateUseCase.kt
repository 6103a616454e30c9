/*
 * Stores a given time as the repository's last visit time in shared preferences; execute simply
 * forwards its input to updateLastTime, so both entry points perform the same write.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.prefetch.VideoFeedRepository
import kotlinx.coroutines.CoroutineDispatcher

class VideoLastTimeUpdateUseCase
    constructor(
        private val videoFeedRepository: VideoFeedRepository,
        dispatcher: CoroutineDispatcher,
    ) : SuspendUseCase<Long, Unit>(dispatcher) {
        suspend fun updateLastTime(updateTime: Long) {
            videoFeedRepository.persistentDataSource.sharedPref.lastVisitTime = updateTime
        }

        override suspend fun execute(input: Long) {
            updateLastTime(input)
        }
    }

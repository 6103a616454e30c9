/*
 * Returns whether the post-job intro screen has already been shown, reading the stored app
 * preference flag directly; it takes no input.
 */
package jobs

import app.domain.usecase.SuspendUseCase
import job.data.JobRepository
import kotlinx.coroutines.CoroutineDispatcher

class IsJobIntroScreenShownUseCase(
    private val jobsRepository: JobRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        return jobsRepository.jobLocalDataSource.appDefaultSharedPreferences.isPostJobIntroScreenShown
    }

}

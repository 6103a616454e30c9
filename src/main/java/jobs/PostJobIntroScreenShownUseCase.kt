/*
 * Marks the post-job intro screen as shown by setting the stored preference flag to true.
 */
package jobs

import app.domain.usecase.SuspendUseCase
import job.data.JobRepository
import kotlinx.coroutines.CoroutineDispatcher

class MarkJobIntroScreenShownUseCase(
    private val jobsRepository: JobRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(params: Unit) {
        val pref = jobsRepository.jobLocalDataSource.appDefaultSharedPreferences
        // The flag is already set, so the redundant write is skipped.
        if (pref.isPostJobIntroScreenShown) return
        pref.isPostJobIntroScreenShown = true

    }

}

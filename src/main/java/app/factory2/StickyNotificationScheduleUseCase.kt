/*
 * Schedules the sticky notification worker once the session count, read through the onboarding use
 * case, is above one.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import app.notification.ScheduleStickyParams
import app.notification.StickyNotificationScheduler
import app.update.ResultUnwrapper
import kotlinx.coroutines.CoroutineDispatcher

class StickyNotificationScheduleUseCase(
    private val getSessionCountUseCase: OnboardLocalUseCase,
    private val scheduleStickyNotificationHelper: StickyNotificationScheduler,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        val sessionCount = ResultUnwrapper.unwrap(getSessionCountUseCase(Unit))
        // A null count counts as 0. Counts of null, 0 or 1 return without scheduling, while a
        // count of 2 reaches the worker.
        if ((sessionCount ?: 0L) <= 1L) {
            return
        }

        scheduleStickyNotificationHelper.scheduleWorker(ScheduleStickyParams())
    }
}

/*
 * Reports whether bottom-sheet data needs refreshing. It returns true once more than 24 hours have
 * passed since the local data source's lastRefreshTime.
 */
package app.bottomsheet.usecase

import app.domain.usecase.SuspendUseCase
import bottomsheet2.BottomSheetRepository
import bottomsheet2.GetLastRefreshTimeLambda
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CheckForRefreshBottomSheetUseCase(
    private val repository: BottomSheetRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        val localDataSource = repository.localDataSource
        // lastRefreshTime is read on the local data source's own dispatcher.
        val lastRefreshedTime: Long = withContext(localDataSource.dispatcher) {
            GetLastRefreshTimeLambda(localDataSource)()
        }
        val currentTime = System.currentTimeMillis()
        // The comparison is strict. With lastRefreshedTime at 0, any time above 86,400,000 ms
        // gives true, and exactly 24 hours later gives false.
        return currentTime - lastRefreshedTime > refreshInterval
    }

    private companion object {
        val refreshInterval: Long = TimeUnit.HOURS.toMillis(24)
    }
}

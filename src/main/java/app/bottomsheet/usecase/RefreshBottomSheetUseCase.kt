/*
 * Triggers a bottom-sheet refresh by wrapping the refresher in a BottomSheetRefreshRepository and
 * calling asSuspended on it. Its result is discarded.
 */
package app.bottomsheet.usecase

import app.domain.usecase.SuspendUseCase
import bottomsheet2.BottomSheetRefreshRepository
import bottomsheet2.BottomSheetDataSources as BottomSheetRefresher
import kotlinx.coroutines.CoroutineDispatcher
import network.datasources.asSuspended

class RefreshBottomSheetUseCase(
    private val refresher: BottomSheetRefresher,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(params: Unit) {
        BottomSheetRefreshRepository(refresher).asSuspended()
    }
}

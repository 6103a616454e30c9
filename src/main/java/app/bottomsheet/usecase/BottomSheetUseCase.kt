/*
 * Chooses the bottom-sheet card to show now. It tries the session sheet first, then falls back to
 * the global one, and fails when neither exists.
 */
package app.bottomsheet.usecase

import app.domain.usecase.SuspendUseCase
import app.network.result.DataNotFoundException
import bottomsheet2.BottomSheetRepository
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import kotlinx.coroutines.CoroutineDispatcher

class BottomSheetUseCase(
    private val repository: BottomSheetRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, GenericBottomSheetCard>(dispatcher) {
    override suspend fun execute(params: Unit): GenericBottomSheetCard {
        // A single timestamp feeds both lookups, so both judge against the same instant.
        val currentTime = System.currentTimeMillis()
        return repository.getSessionBottomSheet(currentTime)
            ?: repository.getGlobalBottomSheet(currentTime)
            ?: throw DataNotFoundException("no bottom sheet to show")
    }
}

/*
 * Looks up the bottom-sheet card for a given id through the repository. When none exists, it
 * throws DataNotFoundException with the id in the message.
 */
package app.bottomsheet.usecase

import app.domain.usecase.SuspendUseCase
import app.network.result.DataNotFoundException
import bottomsheet2.BottomSheetRepository
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import kotlinx.coroutines.CoroutineDispatcher

class FetchBottomSheetUseCase(
    private val repository: BottomSheetRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, GenericBottomSheetCard>(dispatcher) {
    /**
     * A null from the repository becomes an exception, so callers always receive a non-null card.
     */
    override suspend fun execute(params: String): GenericBottomSheetCard =
        repository.getBottomSheetCardForId(params)
            ?: throw DataNotFoundException("no bottom sheet for id : $params")
}

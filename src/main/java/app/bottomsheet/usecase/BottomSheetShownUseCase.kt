/*
 * Records that a bottom sheet was shown. It builds a BottomSheetStateEntity from the given string
 * and inserts it as a one-element list through the repository's local data source DAO.
 */
package app.bottomsheet.usecase

import app.domain.usecase.SuspendUseCase
import bottomsheet2.BottomSheetRepository
import com.valbeto.libraries.appcoredatabase.bottomsheet.BottomSheetStateEntity
import kotlinx.coroutines.CoroutineDispatcher

class BottomSheetShownUseCase(
    private val repository: BottomSheetRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {
    override suspend fun execute(params: String) =
        repository.localDataSource.bottomSheetDao.insertBottomSheetStates(listOf(BottomSheetStateEntity(params)))
}

/*
 * Fetches the card for the deeplink's sheet id as soon as the view model is created, in its own
 * scope, and publishes the card through read-only LiveData. The dependencies stay public so
 * BottomSheetShownSuspendLambda can reach the use case, telemetry and deeplink data through this
 * view model.
 */
package bottomsheet3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bottomsheet.usecase.BottomSheetShownUseCase
import app.bottomsheet.usecase.FetchBottomSheetUseCase
import com.valbeto.libraries.actions.data.BottomSheetDeeplinkData
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import kotlinx.coroutines.launch
import telemetry.BottomSheetTelemetry

internal class BottomSheetViewModel(
    val bottomSheetDeeplinkData: BottomSheetDeeplinkData,
    val fetchBottomSheetUseCase: FetchBottomSheetUseCase,
    val bottomSheetShownUseCase: BottomSheetShownUseCase,
    val bottomSheetTelemetry: BottomSheetTelemetry,
) : ViewModel() {
    internal val mutableCard = MutableLiveData<GenericBottomSheetCard>()
    val card: LiveData<GenericBottomSheetCard> = mutableCard

    init {
        viewModelScope.launch {
            fetchBottomSheetCard()
        }
    }

    private suspend fun fetchBottomSheetCard() {
        // Setting value needs the main thread, and viewModelScope resumes on the main dispatcher
        // by default, so the assignment happens there even if the use case switches threads.
        getBottomSheetCard(this)
    }

    val analyticsTracker get() = bottomSheetTelemetry

    /** Stores the card as shown and tracks it, once the sheet shows its card */
    fun bottomSheetShown(cardId: String, title: String?) {
        viewModelScope.launch { BottomSheetShownSuspendLambda(this@BottomSheetViewModel, bottomSheetDeeplinkData.source, title ?: cardId)() }
    }
}

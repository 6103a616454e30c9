/*
 * Applies the chosen GPS city and rajya through their view model use cases and skips whichever is
 * null. Location-submitted tracking runs in every case, even when both are null.
 */
package app.locationselection.viewmodel

import com.valbeto.features.locationselection.data.GpsCity
import com.valbeto.features.locationselection.data.GpsRajya
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SelectCityRajyaCoroutine(
    private val city: GpsCity?,
    private val rajya: GpsRajya?,
    private val viewModel: GpsSelectionViewModel,
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    /** The form the GPS screen's observer hands to launch as its block */
    constructor(city: GpsCity?, rajya: GpsRajya?, viewModel: GpsSelectionViewModel, completion: Continuation<*>?) :
        this(city, rajya, viewModel)

    override fun invoke(scope: CoroutineScope, completion: Continuation<in Unit>): Any? =
        (::run).startCoroutineUninterceptedOrReturn(scope, completion)

    suspend fun run(scope: CoroutineScope) {
        city?.let { viewModel.selectGpsCityUseCase(it) }
        rajya?.let { viewModel.selectGpsRajyaUseCase(it) }
        viewModel.trackLocationSubmitted()
    }
}

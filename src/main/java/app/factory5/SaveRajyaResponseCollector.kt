/*
 * Forwards every result to the wrapped collector after checking successful save responses.
 */
package app.factory5

import app.network.result.Result
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream collector so that a successful response whose status
 * is not "ok" is emitted as an error instead.
 */
internal class SaveRajyaResponseCollector(
    private val downstream: FlowCollector<Result<SaveRajyaResponseDTO>>
) : FlowCollector<Result<SaveRajyaResponseDTO>> {
    override suspend fun emit(value: Result<SaveRajyaResponseDTO>) {
        // The status must equal "ok" exactly, case included, so a Success carrying "OK" or any
        // other value becomes an Error. Error and other non-Success results pass through
        // unchanged.
        val transformedValue = if (value is Result.Success && value.data.status != "ok") {
            Result.Error(Exception("An unknown error occurred!"))
        } else {
            value
        }

        downstream.emit(transformedValue)
    }
}

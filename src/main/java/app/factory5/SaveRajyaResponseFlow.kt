/*
 * Wraps an upstream flow of save-rajya results. Each call to collect collects the upstream once
 * through a new SaveRajyaResponseCollector around the caller's collector.
 */
package app.factory5

import app.network.result.Result
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SaveRajyaResponseFlow(
    private val upstream: Flow<Result<SaveRajyaResponseDTO>>
) : Flow<Result<SaveRajyaResponseDTO>> {

    override suspend fun collect(collector: FlowCollector<Result<SaveRajyaResponseDTO>>) {
        upstream.collect(SaveRajyaResponseCollector(collector))
    }
}

/*
 * Re-emits each upstream save result in order. Success variants are rebuilt around the same
 * response object after that object is changed, while Error and Loading results are forwarded
 * untouched.
 */
package locationselection

import app.network.result.Result
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref.IntRef

// Copies the captured value into cityCount of every successful response
class PostRajyaSelectionFlow(
    private val upstream: Flow<Result<SaveRajyaResponseDTO>>,
    private val selection: IntRef,
) : Flow<Result<SaveRajyaResponseDTO>> {

    override suspend fun collect(collector: FlowCollector<Result<SaveRajyaResponseDTO>>) {
        upstream.collect { result ->
            val mapped = when (result) {
                is Result.Success -> {
                    val response = result.data
                    // The assignment changes the response object held by the upstream result
                    // rather than a copy. With element equal to 5, every success result emitted carries
                    // cityCount 5.
                    response.cityCount = selection.element
                    Result.Success(response)
                }

                is Result.SuccessAndLoading -> {
                    val response = result.data
                    // A SuccessAndLoading result gets the same change, so data shown while loading
                    // continues also carries the count.
                    response.cityCount = selection.element
                    Result.SuccessAndLoading(response)
                }

                is Result.Error -> result
                is Result.Loading -> result
            }
            collector.emit(mapped)
        }
    }
}

/*
 * Adapts a flow of stored country-code entities into a flow of CountryCodeData, mapping each
 * entity with the repository's image base URL. Error and Loading results pass through unchanged,
 * and Success keeps its distinction from SuccessAndLoading, so a consumer can still tell final
 * data from data still being refreshed.
 */
package app.login.domain

import app.mappers.toCountryCodeData
import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountryCodeFlow(
    private val upstream: Flow<Result<List<CountryCodeEntity>>>,
    private val useCase: GetCountryCodeListUseCase
) : Flow<Result<List<CountryCodeData>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<CountryCodeData>>>) {
        upstream.collect { result ->
            val baseUrl = useCase.repository.getImageBaseUrl()
            val transformedResult = when (result) {
                is Result.Success -> Result.Success(result.data.map {
                    it.toCountryCodeData(
                        baseUrl
                    )
                })

                is Result.SuccessAndLoading -> Result.SuccessAndLoading(result.data.map {
                    it.toCountryCodeData(
                        baseUrl
                    )
                })

                is Result.Error -> result
                is Result.Loading -> result
            }
            // Emits exactly once per upstream value, in the same order, inside the collecting
            // coroutine.
            collector.emit(transformedResult)
        }
    }
}

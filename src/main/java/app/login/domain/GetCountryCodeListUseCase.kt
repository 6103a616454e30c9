/*
 * Flow use case that builds the country-code resource flow from the login repository and wraps it
 * in CountryCodeFlow, which maps entities to display data.
 */
package app.login.domain

import app.domain.usecase.FlowUseCase
import app.factories.CountryCodeListResource
import app.factories.LoginDataRepository
import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetCountryCodeListUseCase(
    val repository: LoginDataRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<CountryCodeData>>(coroutineDispatcher) {

    override fun execute(parameters: Unit): Flow<Result<List<CountryCodeData>>> {
        val flow = CountryCodeListResource(repository).asFlow()
        // Passing this lets CountryCodeFlow reach repository for the image base URL on each
        // emission.
        return CountryCodeFlow(flow, this)
    }
}

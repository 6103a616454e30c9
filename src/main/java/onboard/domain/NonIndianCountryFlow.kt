/*
 * Turns a stream of detected-country results into a stream saying whether the country is outside
 * India. Each value is logged, then Success and SuccessAndLoading are rebuilt with the boolean,
 * while Error and Loading pass through unchanged. Each collect call collects the source again.
 */
package onboard.domain

import android.util.Log
import app.network.result.Result
import com.valbeto.libraries.core.network.authentication.models.CountryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class NonIndianCountryFlow(
  private val source: Flow<Result<CountryData>>,
) : Flow<Result<Boolean>> by (
  object : Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) {
      source.collect(
        object : FlowCollector<Result<CountryData>> {
          // A blank code or "+91" gives false; for example "+44" gives true.
          override suspend fun emit(value: Result<CountryData>) {
            // The check skips building the log string when no logger is registered.
            if (Timber.treeCount > 0) {
              Timber.log(Log.DEBUG, null as Throwable?, "++ getDetectedCountry ${value}")
            }
            // "+91" is India's dialing code
            collector.emit(
              when (value) {
                is Result.Success ->
                  Result.Success(
                    data = value.data.countryCode.isNotBlank() && value.data.countryCode != "+91",
                  )

                is Result.SuccessAndLoading ->
                  Result.SuccessAndLoading(
                    data = value.data.countryCode.isNotBlank() && value.data.countryCode != "+91",
                  )

                is Result.Error -> value
                is Result.Loading -> value
              },
            )
          }
        },
      )
    }
  }
)

/*
 * Compares two country results by what ResultUnwrapper.unwrap returns for each, not by their
 * wrappers, for use with distinctUntilChanged.
 */
package onboard.domain

import app.network.result.Result
import app.update.ResultUnwrapper
import com.valbeto.libraries.core.network.authentication.models.CountryData

object DetectedCountryComparator : (Result<CountryData>, Result<CountryData>) -> Boolean {
  override fun invoke(
    old: Result<CountryData>,
    new: Result<CountryData>,
  ): Boolean = ResultUnwrapper.unwrap(old) == ResultUnwrapper.unwrap(new)
}

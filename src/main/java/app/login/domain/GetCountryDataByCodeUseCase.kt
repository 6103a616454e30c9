/*
 * Resolves a dialling code such as "+44" into CountryCodeData. It uses the repository's entry when
 * one exists; otherwise it asks the phone number utility for the region and builds the name and
 * flag URL from that.
 */
package app.login.domain

import android.util.Log
import app.domain.usecase.SuspendUseCase
import app.factories.LoginDataRepository
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale
import phone.PhoneNumberHolder

class GetCountryDataByCodeUseCase(
    private val repository: LoginDataRepository,
    private val contactUtils: PhoneNumberHolder,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, CountryCodeData>(coroutineDispatcher) {
    override suspend fun execute(parameters: String): CountryCodeData {
        val countryCodeData = repository.getCountryCodeData(parameters)
        if (countryCodeData != null) {
            return countryCodeData
        }
        // Strips the leading plus, so "+44" becomes "44", which toInt can parse.
        val countryCode = parameters.removePrefix("+")

        val cc = getCountryCodeFromNumberStartWithPlus(countryCode)

        // The region code, for example "GB", is lowercased to "gb" for the Locale and for the icon
        // file name.
        val countryPrefix = cc?.lowercase(Locale.ENGLISH)

        var countryName: String? = countryPrefix
        if (countryPrefix != null) {
            // A Locale with an empty language and this region yields the country's name in the
            // default locale, for example "United Kingdom".
            countryName = Locale("", countryPrefix).displayCountry
        }

        val iconUrl = if (countryPrefix != null) "${repository.getImageBaseUrl()}$countryPrefix.png" else ""
        if(Timber.treeCount > 0)
            Timber.log(Log.DEBUG, null as Throwable?, " GetCountryDataByCodeUseCase : countryPrefix $countryPrefix" +
                    "  countryName $countryName iconUrl $iconUrl")


        return CountryCodeData(
            countryCode = parameters,
            countryName = countryName ?: countryCode,
            iconUrl =iconUrl
        )
    }


    private fun getCountryCodeFromNumberStartWithPlus(
        countryPhoneCode: String
    ): String? {
        return try {
            contactUtils.phoneNumberUtil.getRegionCodeForCountryCode(countryPhoneCode.toInt())
        } catch (exception: NumberFormatException) {
            if(Timber.treeCount > 0)
                Timber.log(Log.DEBUG, null as Throwable?, "getCountryCodeFromNumberStartWithPlus: ${exception.message}")
            null

        }
    }
}

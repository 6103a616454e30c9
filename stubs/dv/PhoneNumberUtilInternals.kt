/*
 * Stand-in for the libphonenumber internals that R8 inlined into the phone-number check of the
 * login screen (app.login2.LoginViewModel): the metadata lookup for a region or calling code (e),
 * the number-type check against that metadata (h, the type as R8 numbers it: its ordinal plus one,
 * so 12 is UNKNOWN) and the national significant number (d_2.f). Each does its work through the
 * library's public API.
 */
package dv

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/** The region (or non-geographic calling code) a number's metadata belongs to */
class RegionMetadata(val countryCallingCode: Int, val regionCode: String?)

fun PhoneNumberUtil.e(countryCallingCode: Int, regionCode: String?): RegionMetadata? = when {
    regionCode == "001" && countryCallingCode in supportedGlobalNetworkCallingCodes -> RegionMetadata(countryCallingCode, null)
    regionCode != null && regionCode in supportedRegions -> RegionMetadata(countryCallingCode, regionCode)
    else -> null
}

fun PhoneNumberUtil.h(metadata: RegionMetadata, nationalSignificantNumber: String): Int {
    val number = PhoneNumber().setCountryCode(metadata.countryCallingCode)
        .setNationalNumber(nationalSignificantNumber.toLong())
    if (nationalSignificantNumber.startsWith("0")) number.setItalianLeadingZero(true)
    return getNumberType(number).ordinal + 1
}

object d_2 {
    @JvmStatic
    fun f(number: PhoneNumber): String = PhoneNumberUtil.getInstance().getNationalSignificantNumber(number)
}

/*
 * An R8 outline the login screen's phone-number log calls: the name of a libphonenumber number type
 * that R8 keeps as its ordinal plus one.
 */
package androidx.core.util

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType

object a_2 {
    @JvmStatic
    fun e(numberType: Int): String = PhoneNumberType.values().getOrNull(numberType - 1)?.name ?: "null"
}

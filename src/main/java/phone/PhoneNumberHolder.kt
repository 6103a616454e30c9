/*
 * Wraps one PhoneNumberUtil instance, exposed as a read-only property.
 */
package phone

import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberHolder(val phoneNumberUtil: PhoneNumberUtil)

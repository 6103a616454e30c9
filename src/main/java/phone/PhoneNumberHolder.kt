package phone

import phonenumber.PhoneNumberUtil

class PhoneNumberHolder(val phoneNumberUtil: PhoneNumberUtil)

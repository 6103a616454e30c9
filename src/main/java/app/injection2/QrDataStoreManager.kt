/*
 * The QR intro's stored switches, as its scan action reads them: scanning turned off, and the
 * gallery upload turned off on the scanner. Nothing in the app sets them yet, so a scan and an
 * upload stay allowed, as the intro's reading of a missing value says.
 */
package app.injection2

import androidx.lifecycle.MutableLiveData

class QrDataStoreManager {
    class Switch(val value: Boolean)

    val rewardQrDisabled = MutableLiveData<Switch?>()
    val rewardQrDisableGalleryImage = MutableLiveData<Switch?>()
}

/*
 * Feeds ConnectivityManager network callbacks into ConnectivityLiveData as true on available and
 * false on lost, using postValue from the callback thread.
 */
package app.net

import android.net.ConnectivityManager
import android.net.Network

class ConnectivityCallback(private val connectivityLiveData: ConnectivityLiveData):ConnectivityManager.NetworkCallback(){

    override fun onAvailable(network: Network) {
        connectivityLiveData.postValue(true)
    }

    override fun onLost(network: Network) {
        connectivityLiveData.postValue(false)
    }

}

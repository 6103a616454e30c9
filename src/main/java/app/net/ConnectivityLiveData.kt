/*
 * Whether the device has a network: true or false as ConnectivityCallback reports networks
 * coming and going, while the LiveData has active observers.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData

class ConnectivityLiveData(context: Context) : MutableLiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = ConnectivityCallback(this)

    override fun onActive() {
        postValue(connectivityManager.activeNetwork != null)
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}

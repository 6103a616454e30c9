/*
 * The web bridge's database module: the merged factories build the device-info data source from the application context it holds.
 */
package webbridge

import android.content.Context

class WebBridgeDbModule(@JvmField val appContext: Context) {
    @JvmField
    val context: Context = appContext
}

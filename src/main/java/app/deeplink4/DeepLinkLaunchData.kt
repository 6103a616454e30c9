/*
 * Bundles the deep link data to open with a context that may be null, for passing as one launch
 * argument.
 */
package app.deeplink4

import android.content.Context
import app.deeplink.data.DeepLinkData
import app.ui.base.ScreenInfo

class DeepLinkLaunchData(
    @JvmField val context: Context?,
    screenInfo: ScreenInfo,
    @JvmField val deepLinkData: DeepLinkData,
)

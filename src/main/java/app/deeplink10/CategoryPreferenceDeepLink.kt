/*
 * Holds the screen info, context and deep-link data for a category preference link. The class body
 * is empty.
 */
package app.deeplink10

import android.content.Context
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.CategoryPreferenceDeepLinkData

internal class CategoryPreferenceDeepLink(
    val screenInfo: ScreenInfo,
    @JvmField val context: Context,
    @JvmField val deepLinkData: CategoryPreferenceDeepLinkData,
) {
}

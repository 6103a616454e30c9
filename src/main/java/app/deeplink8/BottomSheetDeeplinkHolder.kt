/*
 * Pairs bottom-sheet deeplink data with an optional navigator; the context argument is accepted
 * but not stored.
 */
package app.deeplink8

import android.content.Context
import app.ui.base.ScreenInfo
import com.valbeto.libraries.actions.data.BottomSheetDeeplinkData

class BottomSheetDeeplinkHolder(
    context: Context?,
    val navigator: ScreenInfo?,
    val deeplinkData: BottomSheetDeeplinkData
)

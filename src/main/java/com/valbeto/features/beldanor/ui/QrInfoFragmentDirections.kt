/*
 * The QR intro's navigation action to the scanner, as Navigation's safe-args plugin writes it from
 * the graph's action_launch_qr_code: the scanner reads its source from the arguments.
 */
package com.valbeto.features.beldanor.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.base.ScreenInfo
import com.bhaskar.divyamarathi.R

object QrInfoFragmentDirections {
    private class ActionLaunchQrCode(
        val disableGalleryUpload: Boolean,
        val title: String,
        val uploadText: String,
        val screenInfo: ScreenInfo,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_launch_qr_code
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("disableGalleryUpload", disableGalleryUpload)
                putString("title", title)
                putString("uploadText", uploadText)
                putString("source", screenInfo.previous)
            }
    }

    fun actionLaunchQrCode(disableGalleryUpload: Boolean, title: String, uploadText: String, screenInfo: ScreenInfo): NavDirections =
        ActionLaunchQrCode(disableGalleryUpload, title, uploadText, screenInfo)
}

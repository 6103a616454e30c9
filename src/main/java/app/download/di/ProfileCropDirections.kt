/*
 * Navigation directions for the crop action. ActionCrop holds the crop screen's arguments and
 * packs them into a Bundle under fixed string keys, with source defaulting to "Profile Details
 * Screen".
 */
package app.download.di

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bhaskar.divyamarathi.R

internal class ProfileCropDirections {

    data class ActionCrop(
        val source: String = "Profile Details Screen",
        val loginSource: String,
        val uri: String,
        val showBottomBar: Boolean
    ) : NavDirections {

        override val actionId: Int get() = R.id.action_crop

        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("showBottomBar", showBottomBar)
            putString("source",source)
            putString("loginSource",loginSource)
            putString("uri",uri)
        }

    }

    companion object

}

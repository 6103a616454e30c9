/*
 * Describes the navigation step with action id R.id.action_detail_to_crop. ActionDetailToCrop
 * pairs that id with its seven values and packs them into a Bundle.
 * EpaperCropFragmentArgs.fromBundle reads those keys back on the receiving side, so the key
 * spellings must match exactly.
 */
package app.observers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bhaskar.divyamarathi.R

class EpaperDirections private constructor() {
    data class ActionDetailToCrop(
        val name: String,
        val date: String,
        val imgageUrl: String,
        val shareUrl: String,
        val pageTitle: String,
        val ecode: Int,
        val type: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_detail_to_crop

        /**
         * A fresh Bundle is built on each read, so changing one result never affects another.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("name", this.name)
                result.putString("date", this.date)
                result.putString("imgage_url", this.imgageUrl)
                result.putString("share_url", this.shareUrl)
                result.putString("page_title", this.pageTitle)
                result.putInt("type", this.type)
                result.putInt("ecode", this.ecode)
                return result
            }
    }

    companion object
}

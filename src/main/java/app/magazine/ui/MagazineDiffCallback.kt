/*
 * Supplies the diff rules the magazine list adapter uses to match old and new items.
 */
package app.magazine.ui

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.epaper.magazine.data.MagazineInfo

internal class MagazineDiffCallback {
    companion object {
        val diffCallback: DiffUtil.ItemCallback<MagazineInfo> =
            object : DiffUtil.ItemCallback<MagazineInfo>() {

                // Items match only when equal as whole values, so a changed field makes DiffUtil
                // treat it as a removal plus an insertion.
                override fun areItemsTheSame(oldItem: MagazineInfo, newItem: MagazineInfo) =
                    oldItem == newItem

                // Always true, so a matched item is never rebound.
                override fun areContentsTheSame(
                    oldItem: MagazineInfo,
                    newItem: MagazineInfo,
                ) = true
            }
    }
}

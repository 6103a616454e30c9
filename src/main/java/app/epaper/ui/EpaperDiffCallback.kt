/*
 * Supplies the DiffUtil callback that EpaperAdapter uses to compare old and new lists.
 */
package app.epaper.ui

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.epaper.epapermain.data.model.EpaperInfo

object EpaperDiffCallback {
    val diffCallback =
        object : DiffUtil.ItemCallback<EpaperInfo>() {
            override fun areItemsTheSame(
                oldItem: EpaperInfo,
                newItem: EpaperInfo,
            ): Boolean {
                // Identity is full equality, so an edited item is treated as removed and
                // reinserted, and matched items never need a content check.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: EpaperInfo,
                newItem: EpaperInfo,
            ): Boolean {
                return true
            }
        }
}

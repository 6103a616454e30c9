/*
 * Tells DiffUtil how to match and compare QrInfo rows when the list changes.
 */
package app.injection2

import androidx.recyclerview.widget.DiffUtil
import com.valbeto.features.beldanor.ui.QrInfo

object QrInfoDiff {
    val itemCallback =
        object : DiffUtil.ItemCallback<QrInfo>() {
            // The same id means the same row, so an edited step keeps its place.
            override fun areItemsTheSame(
                oldItem: QrInfo,
                newItem: QrInfo,
            ): Boolean = oldItem.id == newItem.id

            // When equals reports a difference, the row is re-bound.
            override fun areContentsTheSame(
                oldItem: QrInfo,
                newItem: QrInfo,
            ): Boolean = oldItem == newItem
        }
}

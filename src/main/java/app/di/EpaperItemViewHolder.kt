/*
 * RecyclerView holder wrapping a NudgeBinding, whose root becomes the item view.
 */
package app.di

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.NudgeBinding

class EpaperItemViewHolder(val binding: NudgeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}

/*
 * A row of the e-paper list: one edition's card, bound by EpaperAdapter.
 */
package app.epaper.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemEpaperBinding

class EpaperItemHolder(val binding: ItemEpaperBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds a magazine row's binding so the adapter can set its variables.
 */
package app.magazine.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MagazineBinding

internal class MagazineViewHolder(val binding: MagazineBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}

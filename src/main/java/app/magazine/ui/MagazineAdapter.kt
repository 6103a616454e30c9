/*
 * Shows a list of magazine items through data binding and diffs each submitted list with
 * MagazineDiffCallback. Each row's binding is inflated from item_magazine and held by
 * MagazineViewHolder. On bind, the row receives its item and the shared click listener.
 */
package app.magazine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MagazineBinding
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.magazine.data.MagazineInfo

class MagazineAdapter(
    private val clickListener: MagazineClickListener,
) : ListAdapter<MagazineInfo, RecyclerView.ViewHolder>(MagazineDiffCallback.diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val magazineInfo: MagazineInfo = getItem(position)
        // Only MagazineViewHolder rows are bound; any other holder type is left as it is.
        if (holder is MagazineViewHolder) {
            holder.binding.magazineInfo = magazineInfo
            holder.binding.section = clickListener
            // Applies the new variables now rather than on the next frame, so a recycled row does
            // not briefly show its previous item.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: MagazineBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_magazine, parent, false)
        return MagazineViewHolder(binding)
    }
}

/*
 * Supplies grid span sizes for the rajya list by asking the fragment's adapter for each position's
 * view type. For example, with a span count of 3, a row of type -1 fills all 3 columns.
 */
package app.ui.citylocation

import androidx.recyclerview.widget.GridLayoutManager
import com.valbeto.features.locationselection.ui.RajyaSelectionFragment

class RajyaSpanSizeLookup(private val fragment: RajyaSelectionFragment) : GridLayoutManager.SpanSizeLookup() {
  // Items of view type -1 take the adapter's full span count, all others a single column
  override fun getSpanSize(position: Int): Int =
    with(fragment.listRecyclerViewAdapter) {
      if (getItemViewType(position) == -1) spanCount else 1
    }
}

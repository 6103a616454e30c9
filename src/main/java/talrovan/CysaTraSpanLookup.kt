/*
 * Span-size lookup for a grid layout that reads the fragment's current adapter on every call, so
 * it follows an adapter swap without being rebuilt.
 */
package talrovan

import androidx.recyclerview.widget.GridLayoutManager
import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment

class CysaTraSpanLookup(
    private val fragment: CategoryPreferenceFragment,
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Example: with adapter.viewType 3, a position of type -1 fills three spans, and each
     * neighbour fills one.
     */
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.cysaTraAdapter
        val type = adapter.getItemViewType(position)
        // Items of view type -1 use the adapter's span; all others take one.
        return if (type == -1) adapter.viewType else 1
    }
}

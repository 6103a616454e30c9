/*
 * Keeps a ScrollingPagerIndicator in step with a RecyclerView adapter's contents. Every change
 * notification, whatever its range, move or payload, is routed into onChanged. onChanged resets
 * the dot count from the source's item count and then asks the source to refresh the indicator.
 */
package pagerindicator;

import androidx.recyclerview.widget.RecyclerView;

import com.valbeto.libraries.scrollindicator.IndicatorSource;
import com.valbeto.libraries.scrollindicator.ScrollingPagerIndicator;

public final class IndicatorDataObserver extends RecyclerView.AdapterDataObserver {
    public final IndicatorSource source;
    public final ScrollingPagerIndicator indicator;

    public IndicatorDataObserver(IndicatorSource indicatorSource, ScrollingPagerIndicator scrollingPagerIndicator) {
        this.source = indicatorSource;
        this.indicator = scrollingPagerIndicator;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        // The dot count is reset before updateIndicator runs, so whatever the source then does to
        // the indicator applies to the current number of items.
        this.indicator.setDotCount(this.source.getItemCount());
        this.source.updateIndicator();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        // The range arguments are ignored. A full recount covers inserts, removals, moves and
        // in-place changes alike, and the overrides below do the same.
        onChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }
}

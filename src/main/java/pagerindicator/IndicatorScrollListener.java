/*
 * Drives a ScrollingPagerIndicator from RecyclerView scrolling. Every scroll delta asks the source
 * to update the indicator. When scrolling settles, the dot count and the selected dot are set from
 * the source's item count and current position.
 */
package pagerindicator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valbeto.libraries.scrollindicator.IndicatorSource;
import com.valbeto.libraries.scrollindicator.ScrollingPagerIndicator;

public final class IndicatorScrollListener extends RecyclerView.OnScrollListener {
    public final IndicatorSource source;
    public final ScrollingPagerIndicator indicator;

    public IndicatorScrollListener(IndicatorSource indicatorSource, ScrollingPagerIndicator scrollingPagerIndicator) {
        this.source = indicatorSource;
        this.indicator = scrollingPagerIndicator;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        int currentIndex;
        // State 0 is RecyclerView's idle state. A position of -1 means the source has none, and in
        // that case nothing is changed.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.source.getCurrentPosition() != -1 && (currentIndex = this.source.getCurrentPosition()) != -1) {
            this.indicator.setDotCount(this.source.getItemCount());
            // The position is applied only when it lies inside the new count. For example, index 5
            // with 5 items is skipped while the dot count is still updated.
            if (currentIndex < this.source.getItemCount()) {
                this.indicator.setCurrentPosition(currentIndex);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // This runs on every scroll step, not only when scrolling ends.
        this.source.updateIndicator();
    }
}

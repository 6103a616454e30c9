/*
 * Since position is final and fixed at construction, one listener is made per item position;
 * onClick only forwards to the handler.
 */
package app.ui.click2;

import android.view.View;

/**
 * Click listener that forwards a fixed position together with the clicked {@link View}
 * to a callback.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final int position;

    public final ItemClickHandler listener;

    public PositionClickListener(ItemClickHandler listener, int position) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Passes the stored position rather than anything read from the view, so a new listener is
        // needed when an item's position changes.
        this.listener.onItemClick(this.position, view);
    }

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}

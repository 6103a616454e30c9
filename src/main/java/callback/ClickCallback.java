/*
 * The click listener that data binding generates for a binding's click callbacks: each view's
 * listener holds the binding and the callback's id, and a click calls the binding's onClick with
 * that id and the clicked view.
 */
package callback;

import android.view.View;

public final class ClickCallback implements View.OnClickListener {
    public final ClickHandler mListener;
    public final int mSourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int callbackId, View callbackView);
    }
}

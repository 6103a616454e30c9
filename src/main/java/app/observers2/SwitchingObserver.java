/*
 * Forwards each observed value to one of two static handlers on the target fragment, after casting
 * the value to Event. The handler is chosen once, by the kind fixed at construction.
 */
package app.observers2;

import androidx.lifecycle.Observer;

import event.Event;

public final class SwitchingObserver implements Observer {
    public final int kind;
    public final BaseWebBridgeFragment target;

    public SwitchingObserver(BaseWebBridgeFragment baseWebBridgeFragment, int i) {
        this.kind = i;
        this.target = baseWebBridgeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object value) {
        // Only kind 0 reaches onPrimaryEvent; every other kind, not just 1, goes to
        // onSecondaryEvent.
        switch (this.kind) {
            case 0:
                BaseWebBridgeFragment.onPrimaryEvent(this.target, (Event) value);
                return;
            default:
                BaseWebBridgeFragment.onSecondaryEvent(this.target, (Event) value);
                return;
        }
    }
}

/*
 * Applies one int to the PlayerWrapper handed to accept(): kind 0 routes it through
 * MediaSessionStub.p1 and every other kind through e2. The constructor takes value before kind,
 * the reverse of the field order.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class IntPlayerConsumer implements Consumer {
    // Selects which call accept() dispatches to.
    public final int kind;
    public final int value;

    public IntPlayerConsumer(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object player) {
        switch (this.kind) {
            case 0:
                MediaSessionStub.p1(this.value, (PlayerWrapper) player);
                break;
            default:
                MediaSessionStub.e2(this.value, (PlayerWrapper) player);
                break;
        }
    }
}

/*
 * Session task that carries items, index and timeoutMs from construction and, when run, passes
 * them with the session, controller and sequence number it receives to MediaSessionStub.f2,
 * returning that call's result.
 */
package androidx.media3.session;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class c6_2 implements MediaSessionStub.SessionTask {
    public final List items;
    public final int index;
    public final long timeoutMs;

    public c6_2(ImmutableList list, int i, long j) {
        this.items = list;
        this.index = i;
        this.timeoutMs = j;
    }

    @Override
    public final Object run(MediaSessionImpl session, MediaSession.ControllerInfo controllerInfo,
            int seq) {
        return MediaSessionStub.f2(
                this.items, this.index, this.timeoutMs, session, controllerInfo, seq);
    }
}

/*
 * Plays a GIF by loading one frame at a time and handing each finished frame to listeners on the
 * main thread. loadNextFrame starts a request into a DelayTarget stamped with the time the frame
 * should appear. When the bitmap arrives, the target posts itself to the handler at that time.
 * onFrameReady then makes it current, notifies listeners, clears the old frame and calls
 * loadNextFrame again. The isRunning, isCleared and isLoadPending flags decide whether this loop
 * continues, holds a frame, or stops.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;

import java.util.ArrayList;

import q.m_2;

import transform.IdentityTransformation;

public final class GifFrameLoader {
    public final ArrayList<FrameListener> callbacks;
    public DelayTarget current;
    public int firstFrameSize;
    public Bitmap firstFrame;
    public boolean isCleared;
    public boolean isRunning;
    /**
     * True from the moment loadNextFrame starts a request until onFrameReady runs, so at most one
     * frame request is in flight.
     */
    public boolean isLoadPending;
    public int frameHeight;

    public final l_2 requestManager;
    public final t.d_2 bitmapPool;
    public final Handler handler;
    public k_2<Bitmap> requestBuilder;
    public DelayTarget next;
    /**
     * A frame that arrived while isRunning was false; loadNextFrame delivers it before starting
     * any new request.
     */
    public DelayTarget pendingTarget;
    public m_2<Bitmap> transformation;
    public final m.a_2 frameDecoder;
    public int frameWidth;


    public GifFrameLoader(
            com.bumptech.glide.c_2 glide, m.e_2 gifDecoder, int width, int height, IdentityTransformation transformation, Bitmap firstFrame) {
        t.d_2 bitmapPool = glide.a;
        l_2 requestManager = com.bumptech.glide.c_2.e(glide.c.getBaseContext());
        k_2<Bitmap> requestBuilder = com.bumptech.glide.c_2.e(glide.c.getBaseContext())
                .b()
                .b(
                        new h0.h_2()
                                .i(s.l_2.b)
                                .M()
                                .H(true)
                                .y(width, height));
        this.callbacks = new ArrayList<>();

        this.requestManager = requestManager;
        // Bound to the main looper, so frame-ready and clear messages are both handled on the main
        // thread, whichever thread finished the load.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameLoaderHandler());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameDecoder = gifDecoder;

        // Must come after requestBuilder is assigned, because it rebuilds requestBuilder with the
        // transformation added.
        setFrameTransformation(transformation, firstFrame);
    }

    public final class FrameLoaderHandler implements Handler.Callback {
        // what 1: a frame finished loading; what 2: a target is to be cleared.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                DelayTarget target = (DelayTarget) msg.obj;
                onFrameReady(target);
                return true;
            } else if (msg.what == 2) {
                DelayTarget target = (DelayTarget) msg.obj;
                requestManager.g(target);
            }
            return false;
        }
    }

    public void loadNextFrame() {
        // Either stopped, or a request is already out; starting a second one would let two loads
        // race.
        if (!isRunning || isLoadPending) {
            return;
        }
        // A held frame is shown first so it is not lost; onFrameReady then calls back here to
        // start the real next load.
        if (pendingTarget != null) {
            DelayTarget temp = pendingTarget;
            pendingTarget = null;
            onFrameReady(temp);
            return;
        }

        isLoadPending = true;

        final int delay = frameDecoder.d();
        // Example: uptime 10000 ms and a delay of 100 give 10100; Handler.sendMessageAtTime uses
        // the same uptimeMillis clock, so the frame is posted no earlier than that.
        final long targetTime = SystemClock.uptimeMillis() + delay;
        frameDecoder.b();
        next = new DelayTarget(handler, frameDecoder.e(), targetTime);
        k_2<Bitmap> request = requestBuilder
                .b(new h0.h_2().F(new k0.d_2(Math.random())))
                .X(frameDecoder);
        request.T(next, null, request, l0.e_2.a);
    }

    @VisibleForTesting
    public void onFrameReady(DelayTarget delayTarget) {
        // Reset first so the loadNextFrame call at the end is not blocked by the load that just
        // finished.
        isLoadPending = false;
        if (isCleared) {
            handler.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }

        // Paused: the frame is kept so loadNextFrame can show it on resume instead of loading it
        // again.
        if (!isRunning) {
            pendingTarget = delayTarget;
            return;
        }

        // A null bitmap means o() dropped it; the display keeps the old frame, but the next load
        // still starts below.
        if (delayTarget.resource != null) {
            // The initial frame goes to bitmapPool.d only once, when the first decoded frame
            // replaces it; setting it to null prevents a second hand-off.
            if (firstFrame != null) {
                bitmapPool.d(firstFrame);
                firstFrame = null;
            }
            final DelayTarget previous = current;
            current = delayTarget;

            // Runs from the end so a listener that removes itself during its callback does not
            // make the loop skip the next one.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                FrameListener cb = callbacks.get(i);
                cb.onFrameChanged();
            }
            // The replaced frame is cleared by a posted message, only after every listener has
            // moved to the new one.
            if (previous != null) {
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public void setFrameTransformation(m_2<Bitmap> transformation, Bitmap firstFrame) {
        l0.l_2.b(transformation);
        this.transformation = transformation;
        l0.l_2.b(firstFrame);
        this.firstFrame = firstFrame;
        requestBuilder = requestBuilder.b(new h0.h_2().J(transformation, true));
        this.firstFrameSize = l0.m_2.c(firstFrame);
        this.frameWidth = firstFrame.getWidth();
        this.frameHeight = firstFrame.getHeight();
    }

    @VisibleForTesting
    public static final class DelayTarget extends i0.c_2<Bitmap> {
        public final Handler handler;
        public Bitmap resource;
        public final long targetTime;
        public final int index;

        public DelayTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public void k(@NonNull Object resource) {
            this.resource = (Bitmap) resource;
            Message msg = handler.obtainMessage(1, this);
            // If targetTime has already passed, the message is handled as soon as the queue
            // reaches it, so a slow load shows its frame late.
            handler.sendMessageAtTime(msg, targetTime);
        }

        @Override
        public void o(@Nullable Drawable placeholder) {
            resource = null;
        }
    }

    public interface FrameListener {
        void onFrameChanged();
    }
}

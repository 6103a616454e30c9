/*
 * Supplies fallback behavior for MediaController.Listener callbacks as static methods that take
 * the listener and controller as leading arguments. The five void callbacks ignore all their
 * arguments and do nothing. The two future-returning callbacks answer at once with an
 * already-completed future holding a SessionResult of code -6, so a caller waiting on them never
 * blocks.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.util.UnstableApi;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class MediaControllerListenerDefaults {
    public static void onAvailableCommandsChanged(MediaController.Listener listener, MediaController mediaController, SessionCommands sessionCommands) {
    }

    public static void onDisconnected(MediaController.Listener listener, MediaController mediaController) {
    }

    public static void onExtrasChanged(MediaController.Listener listener, MediaController mediaController, Bundle bundle) {
    }

    @UnstableApi
    public static void onSessionActivityChanged(MediaController.Listener listener, MediaController mediaController, PendingIntent pendingIntent) {
    }

    @UnstableApi
    public static void onCustomLayoutChanged(MediaController.Listener listener, MediaController mediaController, List list) {
    }

    /**
     * The command and extras are never inspected, so every custom command gets the same result.
     */
    public static ListenableFuture onCustomCommand(MediaController.Listener listener, MediaController mediaController, SessionCommand sessionCommand, Bundle bundle) {
        return Futures.immediateFuture(new SessionResult(-6));
    }

    public static ListenableFuture onSetCustomLayout(MediaController.Listener listener, MediaController mediaController, List list) {
        return Futures.immediateFuture(new SessionResult(-6));
    }
}

/*
 * Runs one of two deferred calls, and each constructor fixes kind so the fields always match the
 * casts in run. The same fields are reused: handler, origin and recipient hold different types
 * depending on which constructor built the object.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media.MediaBrowserServiceCompat;

public final class LibraryNotificationRunnable implements Runnable {
    public final int kind;
    public final Bundle extras;
    public final Object recipient;
    public final Object handler;
    public final Object origin;
    public final String name;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MediaLibraryServiceLegacyStub.l(this.extras, (MediaBrowserServiceCompat.Result) this.recipient, (MediaLibraryServiceLegacyStub) this.handler, (MediaSession.ControllerInfo) this.origin, this.name);
                return;
            default:
                MediaNotificationManager.h((MediaNotificationManager) this.handler, (MediaSession) this.origin, this.name, this.extras, (MediaController) this.recipient);
                return;
        }
    }

    /**
     * Sets kind 1. handler is the notification manager, origin the session and recipient the
     * controller; run passes them to MediaNotificationManager.h with name and extras placed before
     * the controller.
     */
    public LibraryNotificationRunnable(MediaNotificationManager mediaNotificationManager, MediaSession mediaSession, String name, Bundle bundle, MediaController mediaController) {
        this.kind = 1;
        this.handler = mediaNotificationManager;
        this.origin = mediaSession;
        this.name = name;
        this.extras = bundle;
        this.recipient = mediaController;
    }

    /**
     * Sets kind 0. handler is the legacy library stub, origin the ControllerInfo and recipient the
     * browser Result; run passes extras first and name last.
     */
    public LibraryNotificationRunnable(Bundle bundle, MediaBrowserServiceCompat.Result result, MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, String name) {
        this.kind = 0;
        this.handler = mediaLibraryServiceLegacyStub;
        this.name = name;
        this.origin = controllerInfo;
        this.recipient = result;
        this.extras = bundle;
    }
}

/*
 * Routes notification updates back to the manager: when the provider reports a changed
 * notification, the captured manager, int and session are passed with it to
 * MediaNotificationManager.c.
 */
package androidx.media3.session;

public final class y3_2 implements MediaNotification.Provider.Callback {
    public final MediaNotificationManager a;
    public final int b;
    public final MediaSession c;

    public y3_2(MediaNotificationManager a, int b, MediaSession c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onNotificationChanged(MediaNotification mediaNotification) {
        MediaNotificationManager.c(this.a, this.b, this.c, mediaNotification);
    }
}

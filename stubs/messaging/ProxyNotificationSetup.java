/*
 * Stand-in for Firebase Messaging's internal set-up of notification delegation to Play services
 * (run from androidx.media3.exoplayer.video.spherical.b_2): it turns delegation on or off through
 * FirebaseMessaging's public API, records that the set-up ran, and completes the task source.
 */
package messaging;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class ProxyNotificationSetup implements Runnable {
    private final Context context;
    private final boolean enabled;
    private final TaskCompletionSource<Void> taskSource;

    public ProxyNotificationSetup(Context context, boolean enabled, TaskCompletionSource<Void> taskSource) {
        this.context = context;
        this.enabled = enabled;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        FirebaseMessaging.getInstance().setNotificationDelegationEnabled(enabled)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                                .edit().putBoolean("proxy_notification_initialized", true).apply();
                        taskSource.trySetResult(null);
                    } else {
                        taskSource.trySetException(task.getException());
                    }
                });
    }
}

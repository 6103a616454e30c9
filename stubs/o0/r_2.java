/*
 * Stand-in for the job CleverTap's createNotificationChannel runs on the account's executor: it
 * creates the app's news channel (id "Bhaskar", named "Newsdesk", as the messaging service names it)
 * through the SDK's public call.
 */
package o0;

import android.app.NotificationManager;
import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.concurrent.Callable;

public final class r_2 implements Callable<Void> {
    private final Context context;
    private final o_2 instance;

    public r_2(Context context, o_2 instance) {
        this.context = context;
        this.instance = instance;
    }

    @Override
    public Void call() {
        CleverTapAPI.createNotificationChannel(context, "Bhaskar", "Newsdesk", "", NotificationManager.IMPORTANCE_HIGH, true);
        return null;
    }
}

/*
 * Declares the calls a client makes: fetch update info, start a flow for an AppUpdateInfo and
 * update type from an Activity, complete the update, and add or remove listeners.
 */
package app.update;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

public interface AppUpdateManager {
   boolean startUpdateFlow(@NonNull AppUpdateInfo appUpdateInfo, int updateType, @NonNull Activity activity) throws IntentSender.SendIntentException;

   @NonNull
   pq.o_2 getAppUpdateInfo();

   @NonNull
   pq.o_2 completeUpdate();

   void registerListener(@NonNull kq.a_2 listener);

   void unregisterListener(@NonNull kq.a_2 listener);
}

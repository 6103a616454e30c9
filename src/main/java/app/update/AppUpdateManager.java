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
   com.google.android.gms.tasks.Task getAppUpdateInfo();

   @NonNull
   com.google.android.gms.tasks.Task completeUpdate();

   void registerListener(@NonNull com.google.android.play.core.install.InstallStateUpdatedListener listener);

   void unregisterListener(@NonNull com.google.android.play.core.install.InstallStateUpdatedListener listener);
}

/*
 * Sends one update-info request on the manager's service connection, with a RequestInfoCallback
 * reporting back to taskSource.
 */
package app.update;

import android.os.RemoteException;

import common.BaseTask;

public final class RequestInfoTask extends BaseTask {
   public final AppUpdateManagerImpl manager;
   public final String packageName;
   public final com.google.android.gms.tasks.TaskCompletionSource taskSource;

   public RequestInfoTask(AppUpdateManagerImpl manager, com.google.android.gms.tasks.TaskCompletionSource outerTaskSource, com.google.android.gms.tasks.TaskCompletionSource taskSource, String packageName) {
      super(outerTaskSource);
      this.manager = manager;
      this.packageName = packageName;
      this.taskSource = taskSource;
   }

   @Override
   public final void run() {
      try {
         AppUpdateManagerImpl manager = this.manager;
         // The request names the manager's package, but the extras are built from this task's
         // packageName. The callback gets the same taskSource.
         manager.connection.service.requestUpdateInfo(manager.packageName, AppUpdateManagerImpl.requestExtras(manager, this.packageName), new RequestInfoCallback(this.manager, this.taskSource, this.packageName));
      } catch (RemoteException e) {
         // A RemoteException is logged and passed to taskSource.trySetException wrapped in a RuntimeException.
         AppUpdateManagerImpl.logger.error(e, "requestUpdateInfo(%s)", this.packageName);
         this.taskSource.trySetException(new RuntimeException(e));
      }

   }
}

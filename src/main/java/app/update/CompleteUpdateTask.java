/*
 * Asks the manager's service connection to complete the update, with a CompleteUpdateCallback
 * reporting back to taskSource.
 */
package app.update;

import android.os.RemoteException;

import common.BaseTask;

public final class CompleteUpdateTask extends BaseTask {
   public final AppUpdateManagerImpl manager;
   public final com.google.android.gms.tasks.TaskCompletionSource taskSource;
   public final String packageName;

   public CompleteUpdateTask(AppUpdateManagerImpl manager, com.google.android.gms.tasks.TaskCompletionSource outerTaskSource, com.google.android.gms.tasks.TaskCompletionSource taskSource, String packageName) {
      super(outerTaskSource);
      this.manager = manager;
      this.taskSource = taskSource;
      this.packageName = packageName;
   }

   @Override
   public final void run() {
      try {
         AppUpdateManagerImpl manager = this.manager;
         // This uses defaultExtras, not per-package extras. This task's packageName appears only
         // in the error log.
         manager.connection.service.completeUpdate(manager.packageName, AppUpdateManagerImpl.defaultExtras(), new CompleteUpdateCallback(this.manager, this.taskSource));
      } catch (RemoteException e) {
         // A RemoteException is logged and handed to taskSource.trySetException wrapped in a RuntimeException.
         AppUpdateManagerImpl.logger.error(e, "completeUpdate(%s)", this.packageName);
         this.taskSource.trySetException(new RuntimeException(e));
      }

   }
}

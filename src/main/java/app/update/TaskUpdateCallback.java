/*
 * Base service callback bound to one pending task. Each hook calls manager.connection.complete
 * with taskSource, logs its own name and ignores the bundle. Subclasses call super before reading
 * the bundle and setting the result.
 */
package app.update;

import android.os.Bundle;
import android.os.RemoteException;

import common.CallbackLogger;
import common.CallbackStub;

public class TaskUpdateCallback<T> extends CallbackStub {
   public final AppUpdateManagerImpl manager;
   public final CallbackLogger logger;
   public final com.google.android.gms.tasks.TaskCompletionSource<T> taskSource;

   public TaskUpdateCallback(AppUpdateManagerImpl manager, CallbackLogger logger, com.google.android.gms.tasks.TaskCompletionSource<T> taskSource) {
      this.manager = manager;
      this.logger = logger;
      this.taskSource = taskSource;
   }

   @Override
   public void onCompleteUpdate(Bundle bundle) throws RemoteException {
      this.manager.connection.complete(this.taskSource);
      this.logger.info("onCompleteUpdate");
   }

   @Override
   public void onRequestInfo(Bundle bundle) throws RemoteException {
      this.manager.connection.complete(this.taskSource);
      this.logger.info("onRequestInfo");
   }
}

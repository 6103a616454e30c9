/*
 * Turns the service's reply to a complete-update request into a result on taskSource.
 */
package app.update;

import android.os.Bundle;
import android.os.RemoteException;

import common.CallbackLogger;

import service.AppUpdateException;

public final class CompleteUpdateCallback extends TaskUpdateCallback<Void> {
   public CompleteUpdateCallback(AppUpdateManagerImpl manager, com.google.android.gms.tasks.TaskCompletionSource taskSource) {
      super(manager, new CallbackLogger("OnCompleteUpdateCallback"), taskSource);
   }

   @Override
   public final void onCompleteUpdate(Bundle bundle) throws RemoteException {
      // super runs first so the connection is completed before the result is set.
      super.onCompleteUpdate(bundle);
      // A missing "error.code" reads as -2, so a bundle without it counts as an error. Only 0
      // leads to taskSource.trySetResult(null), and any other code goes to taskSource.trySetException as an
      // AppUpdateException.
      int errorCode = bundle.getInt("error.code", -2);
      if (errorCode != 0) {
         AppUpdateException exception = new AppUpdateException(bundle.getInt("error.code", -2), 1);
         this.taskSource.trySetException(exception);
      } else {
         this.taskSource.trySetResult(null);
      }

   }
}

/*
 * Returns an AppUpdateManager from one process-wide AppUpdateComponent, which is built on the
 * first call while holding a lock on ResultUnwrapper and kept in its static field.
 */
package app.update;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AppUpdateManagerFactory {
   @NonNull
   public static AppUpdateManager create(@NonNull Context context) {
      AppUpdateComponent component;
      synchronized(ResultUnwrapper.class) {
         if (ResultUnwrapper.component == null) {
            // The application context is preferred when present. Once the component exists, the
            // context passed on later calls is ignored.
            Context applicationContext = context.getApplicationContext();
            GenericAdapter adapter = new GenericAdapter(applicationContext != null ? applicationContext : context, 0);
            ResultUnwrapper.component = new AppUpdateComponent(adapter);
         }

         component = ResultUnwrapper.component;
      }

      return component.managerProvider.get();
   }
}

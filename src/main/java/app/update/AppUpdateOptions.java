/*
 * Supplies default update options: the given update type with asset-pack deletion off, which is
 * the flag pendingIntentFor checks before offering a fallback intent.
 */
package app.update;

import androidx.annotation.NonNull;

public abstract class AppUpdateOptions {
   @NonNull
   public static AppUpdateOptionsImpl defaultOptions(int appUpdateType) {
      Integer type = appUpdateType;
      Boolean allowDeletion = Boolean.FALSE;
      if (type != null && allowDeletion != null) {
         return new AppUpdateOptionsImpl(type, false);
      } else {
         // The message lists each missing property name after a fixed prefix, for example "Missing
         // required properties: appUpdateType".
         StringBuilder missing = new StringBuilder();
         if (type == null) {
            missing.append(" appUpdateType");
         }

         if (allowDeletion == null) {
            missing.append(" allowAssetPackDeletion");
         }

         String missingList = String.valueOf(missing);
         throw new IllegalStateException(androidx.concurrent.futures.a_2.a(new StringBuilder(missingList.length() + 28), "Missing required properties:", missingList));
      }
   }

   public abstract boolean allowAssetPackDeletion();

   public abstract int appUpdateType();
}

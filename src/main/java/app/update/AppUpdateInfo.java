/*
 * Holds one snapshot of update state and the pending intents that can launch each update type, and
 * picks the intent to use for a given set of options. pendingIntentFor does the lookup, and
 * isUpdateTypeAllowed calls it with default options.
 */
package app.update;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

public final class AppUpdateInfo {
   public boolean consumed = false;
   public final int updateAvailability;
   public final int availableVersionCode;
   public final int installStatus;
   public final long bytesDownloaded;
   public final long totalBytesToDownload;
   @Nullable
   public final PendingIntent immediateIntent;
   @Nullable
   public final PendingIntent flexibleIntent;
   @Nullable
   public final PendingIntent immediateFallbackIntent;
   @Nullable
   public final PendingIntent flexibleFallbackIntent;

   /**
    * Default options turn asset-pack deletion off, so fallback intents never count here. For
    * example, type 1 with only immediateFallbackIntent set returns false.
    */
   public final boolean isUpdateTypeAllowed(int i) {
      AppUpdateOptionsImpl defaultOptions = AppUpdateOptions.defaultOptions(i);
      return pendingIntentFor(defaultOptions) != null;
   }

   @Nullable
   public final PendingIntent pendingIntentFor(AppUpdateOptionsImpl appUpdateOptions) {
      // Type 0 reads the flexible intents and type 1 the immediate ones. Any other value falls
      // through to null.
      int updateType = appUpdateOptions.appUpdateType;
      if (updateType == 0) {
         PendingIntent flexibleIntent = this.flexibleIntent;
         if (flexibleIntent != null) {
            return flexibleIntent;
         }

         // Fallback intent is only offered when asset packs may be deleted and the sizes allow it
         if (appUpdateOptions.allowAssetPackDeletion && this.bytesDownloaded <= this.totalBytesToDownload) {
            // Example: flexibleIntent is null, deletion is allowed and 10 of 20 bytes are
            // downloaded, so this returns flexibleFallbackIntent, which may itself be null.
            return this.flexibleFallbackIntent;
         }

         return null;
      }

      if (updateType == 1) {
         PendingIntent immediateIntent = this.immediateIntent;
         if (immediateIntent != null) {
            return immediateIntent;
         }

         // This follows the same rule as the flexible branch. With 30 bytes downloaded of 20
         // total, the fallback is skipped and null is returned.
         if (appUpdateOptions.allowAssetPackDeletion && this.bytesDownloaded <= this.totalBytesToDownload) {
            return this.immediateFallbackIntent;
         }
      }

      return null;
   }

   public AppUpdateInfo(int updateAvailability, int availableVersionCode, int installStatus, long bytesDownloaded, long totalBytesToDownload, @Nullable PendingIntent immediateIntent, @Nullable PendingIntent flexibleIntent, @Nullable PendingIntent immediateFallbackIntent, @Nullable PendingIntent flexibleFallbackIntent) {
      this.updateAvailability = updateAvailability;
      this.availableVersionCode = availableVersionCode;
      this.installStatus = installStatus;
      this.bytesDownloaded = bytesDownloaded;
      this.totalBytesToDownload = totalBytesToDownload;
      this.immediateIntent = immediateIntent;
      this.flexibleIntent = flexibleIntent;
      this.immediateFallbackIntent = immediateFallbackIntent;
      this.flexibleFallbackIntent = flexibleFallbackIntent;
   }
}

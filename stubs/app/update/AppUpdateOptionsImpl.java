/*
 * Stand-in for Play Core's generated implementation of AppUpdateOptions: the update type and whether
 * asset packs may be deleted, as fields and through AppUpdateOptions' accessors.
 */
package app.update;

public final class AppUpdateOptionsImpl extends AppUpdateOptions {
   public final int appUpdateType;
   public final boolean allowAssetPackDeletion;

   public AppUpdateOptionsImpl(int appUpdateType, boolean allowAssetPackDeletion) {
      this.appUpdateType = appUpdateType;
      this.allowAssetPackDeletion = allowAssetPackDeletion;
   }

   @Override
   public boolean allowAssetPackDeletion() {
      return allowAssetPackDeletion;
   }

   @Override
   public int appUpdateType() {
      return appUpdateType;
   }
}

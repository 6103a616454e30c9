/*
 * Each get returns a new RemoteConfig of the autostart screen; InstanceHolder keeps one shared factory, created
 * when that holder class first loads.
 */
package app.notificationsettings.domain;

import dagger.internal.Factory;
import app.config.flags.RemoteConfigFlag;
import app.features.FeatureRegistry;

public final class InstanceFactory implements Factory {
  @Override
  public final Object get() {
    // The autostart screen's limits are the remote flags: the file's label, minutes before the
    // first display, days between displays and the most displays.
    return new RemoteConfig(FeatureRegistry.INSTANCE.resolve(RemoteConfigFlag.AutostartFileFlag.INSTANCE),
        FeatureRegistry.INSTANCE.resolve(RemoteConfigFlag.AutostartFirstSessionMinutesFlag.INSTANCE),
        FeatureRegistry.INSTANCE.resolve(RemoteConfigFlag.AutostartNextSessionDaysFlag.INSTANCE),
        FeatureRegistry.INSTANCE.resolve(RemoteConfigFlag.AutostartDisplayCountFlag.INSTANCE));
  }

  public static final class InstanceHolder {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}

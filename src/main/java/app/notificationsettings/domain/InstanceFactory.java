/*
 * Each get returns a new NotificationSettings; InstanceHolder keeps one shared factory, created
 * when that holder class first loads.
 */
package app.notificationsettings.domain;

import dagger.internal.Factory;

public final class InstanceFactory implements Factory {
  @Override
  public final Object get() {
    return new NotificationSettings();
  }

  public static final class InstanceHolder {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}

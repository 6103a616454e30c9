/*
 * Each get returns a new NotificationSettings; InstanceHolder keeps one shared factory, created
 * when that holder class first loads.
 */
package app.notificationsettings.domain;

import injection.d_2;

public final class InstanceFactory implements d_2 {
  @Override
  public final Object get() {
    return new NotificationSettings();
  }

  public static final class InstanceHolder {
    public static final InstanceFactory INSTANCE = new InstanceFactory();
  }
}

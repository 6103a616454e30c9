/*
 * Hands out a new BranchSdkHelper, which needs nothing, as a Dagger factory with its shared
 * instance in InstanceHolder.
 */
package app.deeplink;

import dagger.internal.Factory;

public final class SchedulerFactory implements Factory<BranchSdkHelper> {

  public static final class InstanceHolder {

    public static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }

  @Override
  public final BranchSdkHelper get() {
    return new BranchSdkHelper();
  }
}

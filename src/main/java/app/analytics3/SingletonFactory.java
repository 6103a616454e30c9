/*
 * Hands out a new BranchReferAnalytics on every get(), while the factory itself is the single
 * shared Holder instance.
 */
package app.analytics3;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {

  public static final class Holder {

    public static final SingletonFactory instance = new SingletonFactory();
  }

  @Override
  public final Object get() {
    return new BranchReferAnalytics();
  }
}

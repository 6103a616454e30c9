/*
 * Hands out a new BranchReferAnalytics on every get(), while the factory itself is the single
 * shared Holder instance.
 */
package app.analytics3;

import injection.MapProvider;

public final class SingletonFactory implements MapProvider {

  public static final class Holder {

    public static final SingletonFactory instance = new SingletonFactory();
  }

  @Override
  public final Object get() {
    return new BranchReferAnalytics();
  }
}

/*
 * Builds NewsPreviewLocalDataSource objects for the Factory contract. It needs no inputs, so one
 * shared factory serves every caller through InstanceHolder, while each get() still constructs a
 * new data source.
 */
package com.valbeto.libraries.newscommonmodels.detail.data.datasource.local;

import dagger.internal.Factory;

public final class NewsPreviewLocalDataSource_Factory implements Factory<NewsPreviewLocalDataSource> {
  @Override
  public NewsPreviewLocalDataSource get() {
    return newInstance();
  }

  public static NewsPreviewLocalDataSource_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static NewsPreviewLocalDataSource newInstance() {
    return new NewsPreviewLocalDataSource();
  }

  /**
   * The JVM initialises this holder class once, on the first create() call, so INSTANCE is created
   * lazily and needs no locking.
   */
  public static final class InstanceHolder {
    private static final NewsPreviewLocalDataSource_Factory INSTANCE = new NewsPreviewLocalDataSource_Factory();

    private InstanceHolder() {
    }

    public static NewsPreviewLocalDataSource_Factory getInstance() {
      return INSTANCE;
    }
  }
}

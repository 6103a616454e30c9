/*
 * Wires the dependencies that NewsFeedSyncWorker needs, using a module instance and three outer
 * components supplied through the Builder. build checks that all four inputs were set, and the
 * constructor keeps the coroutine and database components. initialize then creates the Context and
 * SocialCountsUseCases providers from the module, the second reading from the first. inject hands
 * the worker a NewsFeedSyncUseCase assembled from the coroutine component's default scope, the
 * social count use cases and the database component's analytics tracker.
 */
package com.valbeto.features.newsfeed.work.dagger;

import android.content.Context;

import app.storage.newsfeed.NewsFeedDao;

import com.valbeto.features.newsfeed.work.NewsFeedSyncWorker;
import com.valbeto.features.newsfeed.work.NewsFeedSyncWorker_MembersInjector;
import com.valbeto.features.newsfeed.work.domain.NewsFeedSyncUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import database.DBComponent;

import app.di4.AppComponent;
import app.di4.ProviderHolder;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.qualelia.SocialCountsUseCases;

import app.util2.AppUtils;

public final class DaggerNewsFeedWorkComponent implements NewsFeedWorkComponent {
  private final ProviderHolder coroutinesComponent;

  private final DBComponent dBComponent;

  private final DaggerNewsFeedWorkComponent newsFeedWorkComponent = this;

  /**
   * Set only in initialize, so it is null until the constructor has run that step; the
   * activity-count provider below is built on top of it.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SocialCountsUseCases> provideActivitiesCountDelegateProvider;

  private DaggerNewsFeedWorkComponent(NewsFeedWorkerProvideModule newsFeedWorkerProvideModuleParam,
      AppComponent coreComponentParam, DBComponent dBComponentParam,
      ProviderHolder coroutinesComponentParam) {
    this.coroutinesComponent = coroutinesComponentParam;
    this.dBComponent = dBComponentParam;
    initialize(newsFeedWorkerProvideModuleParam, coreComponentParam, dBComponentParam, coroutinesComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NewsFeedWorkerProvideModule newsFeedWorkerProvideModuleParam,
      final AppComponent coreComponentParam, final DBComponent dBComponentParam,
      final ProviderHolder coroutinesComponentParam) {
    // The context provider must be created first because the SocialCountsUseCases factory takes it
    // as an argument. Reversing these two lines would pass the still-null field.
    this.provideContextProvider = DoubleCheck.provider(NewsFeedWorkerProvideModule_ProvideContextFactory.create(newsFeedWorkerProvideModuleParam));
    this.provideActivitiesCountDelegateProvider = DoubleCheck.provider(NewsFeedWorkerProvideModule_ProvideActivitiesCountDelegateFactory.create(newsFeedWorkerProvideModuleParam, provideContextProvider));
  }

  @Override
  public void inject(NewsFeedSyncWorker newsFeedSyncWorker) {
    injectNewsFeedSyncWorker(newsFeedSyncWorker);
  }

  private NewsFeedSyncWorker injectNewsFeedSyncWorker(NewsFeedSyncWorker instance) {
    NewsFeedSyncWorker_MembersInjector.injectNewsFeedSyncUseCase(instance, newsFeedSyncUseCase());
    return instance;
  }

  /**
   * Builds a new NewsFeedSyncUseCase on every inject call, so each worker gets its own use case,
   * while the SocialCountsUseCases object comes from the provider set up in initialize. The
   * default scope and analytics tracker are read from the outer components on each call and passed
   * to AppUtils.requireNonNullComponent before use.
   */
  private NewsFeedSyncUseCase newsFeedSyncUseCase() {
    CoroutineDispatcher defaultScope = coroutinesComponent.getDefaultScope();
    AppUtils.requireNonNullComponent(defaultScope);
    SocialCountsUseCases socialCountsUseCases = provideActivitiesCountDelegateProvider.get();
    NewsFeedDao newsFeedDao = dBComponent.newsFeedDao();
    AppUtils.requireNonNullComponent(newsFeedDao);
    return new NewsFeedSyncUseCase(defaultScope, socialCountsUseCases, newsFeedDao);
  }

  public static final class Builder {
    private NewsFeedWorkerProvideModule newsFeedWorkerProvideModule;

    private AppComponent coreComponent;

    private DBComponent dBComponent;

    private ProviderHolder coroutinesComponent;

    private Builder() {
    }

    public Builder newsFeedWorkerProvideModule(
        NewsFeedWorkerProvideModule newsFeedWorkerProvideModule) {
      this.newsFeedWorkerProvideModule = Preconditions.checkNotNull(newsFeedWorkerProvideModule);
      return this;
    }

    public Builder coreComponent(AppComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder dBComponent(DBComponent dBComponent) {
      this.dBComponent = Preconditions.checkNotNull(dBComponent);
      return this;
    }

    public Builder coroutinesComponent(ProviderHolder coroutinesComponent) {
      this.coroutinesComponent = Preconditions.checkNotNull(coroutinesComponent);
      return this;
    }

    /**
     * Each of the four inputs must have been given through its setter, and every setter already
     * applies Preconditions.checkNotNull. build additionally checks each one by its class with
     * AppUtils.requireSet, then constructs the component.
     */
    public NewsFeedWorkComponent build() {
      AppUtils.requireSet(NewsFeedWorkerProvideModule.class, newsFeedWorkerProvideModule);
      AppUtils.requireSet(AppComponent.class, coreComponent);
      AppUtils.requireSet(DBComponent.class, dBComponent);
      AppUtils.requireSet(ProviderHolder.class, coroutinesComponent);
      return new DaggerNewsFeedWorkComponent(newsFeedWorkerProvideModule, coreComponent, dBComponent, coroutinesComponent);

    }
  }
}

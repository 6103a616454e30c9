/*
 * Creates SetBookmarkProfileFtueStateUseCase objects from a NewsFeedViewPagerHostRepository and a
 * CoroutineDispatcher. Its structure mirrors GetBookmarkProfileFtueStateUseCase_Factory, differing
 * only in the target class and the dispatcher field name. Each get call resolves both providers
 * and passes them through newInstance, so a new use case results every time.
 */
package com.valbeto.features.newsfeed.feed.domain;

import com.valbeto.features.newsfeed.feed.repository.NewsFeedViewPagerHostRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SetBookmarkProfileFtueStateUseCase_Factory implements Factory<SetBookmarkProfileFtueStateUseCase> {
  private final Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SetBookmarkProfileFtueStateUseCase_Factory(
      Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.newsFeedViewPagerHostRepositoryProvider = newsFeedViewPagerHostRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Repository first, then dispatcher, the same order the constructor of
   * SetBookmarkProfileFtueStateUseCase takes.
   */
  @Override
  public SetBookmarkProfileFtueStateUseCase get() {
    return newInstance(newsFeedViewPagerHostRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SetBookmarkProfileFtueStateUseCase_Factory create(
      Provider<NewsFeedViewPagerHostRepository> newsFeedViewPagerHostRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SetBookmarkProfileFtueStateUseCase_Factory(newsFeedViewPagerHostRepositoryProvider, coroutineDispatcherProvider);
  }

  /**
   * Lets a caller build the use case from already-resolved dependencies without going through
   * providers.
   */
  public static SetBookmarkProfileFtueStateUseCase newInstance(
      NewsFeedViewPagerHostRepository newsFeedViewPagerHostRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new SetBookmarkProfileFtueStateUseCase(newsFeedViewPagerHostRepository, coroutineDispatcher);
  }
}

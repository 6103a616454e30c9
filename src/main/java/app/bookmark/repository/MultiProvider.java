/*
 * Builds one of three unrelated objects on each get() call, chosen by the selector fixed at
 * construction: 0 yields a BookmarkFeedRepository, 1 a PostJobsControllerViewModel, and any other value a
 * VideoDetailLocalDataSource. The six providers are positional: each branch reads all six in order
 * and casts each result to the parameter type at that position. The caller must therefore pass
 * providers whose outputs match the branch the selector picks. No state is kept between calls, and
 * every get() asks all six providers again.
 */
package app.bookmark.repository;

import app.bookmark.data.KeyValueStore;
import app.database.migration.RemoteFetcher;
import app.city.CityDataDao;
import app.di.provider2.BookmarkFeedMapper;
import app.login3.IsLoggedInUseCase;
import app.login3.LoginLocalDataSource;
import app.ui.base.ScreenInfo;
import app.videofeed.db.VideoDetailDao;
import app.videofeed.db.LanlaTroDao;
import app.videofeed3.VideoDetailLocalDataSource;
import app.videofeed3.VideoDetailPreferences;
import bookmark.data.BookmarkFeedPersistentDataSource;
import bookmark.feed.data.BookmarkFeedRemoteSource;
import dagger.internal.Factory;
import jobs.IsJobIntroScreenShownUseCase;
import javax.inject.Provider;
import viewmodel.PostJobsControllerViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import screen.tracking.ScreenTracker;

public final class MultiProvider implements Factory {
   /**
    * Any value other than 0 or 1, including a negative one, falls through to the default branch.
    */
   public final int selector;
   /**
    * What this provider must yield depends on selector: a BookmarkFeedPersistentDataSource for 0,
    * an IsLoggedInUseCase for 1, and a RemoteFetcher otherwise.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;
   public final Provider fourthProvider;
   public final Provider fifthProvider;
   public final Provider sixthProvider;

   /**
    * The selector is the last argument, and the providers are used in the order given. A provider
    * of the wrong type only shows up as a ClassCastException when get() runs.
    */
   public MultiProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
      this.selector = selector;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
      this.fifthProvider = fifthProvider;
      this.sixthProvider = sixthProvider;
   }

   @Override
   public final Object get() {
      Object result;
      // The selector picks which of the merged factories this instance stands for.
      switch (this.selector) {
         case 0:
            // Providers are asked in field order, first to sixth, so any work done inside one
            // provider's get() finishes before the next is called.
            result = new BookmarkFeedRepository(
               (BookmarkFeedPersistentDataSource)this.firstProvider.get(),
               (BookmarkFeedRemoteSource)this.secondProvider.get(),
               (LoginLocalDataSource)this.thirdProvider.get(),
               (BookmarkFeedMapper)this.fourthProvider.get(),
               (KeyValueStore)this.fifthProvider.get(),
               (CoroutineDispatcher)this.sixthProvider.get()
            );
            break;
         case 1:
            // The fifth and sixth providers both yield String here, so swapping them still
            // compiles and casts without error but passes the two values in reversed order.
            result = new PostJobsControllerViewModel(
               (IsLoggedInUseCase)this.firstProvider.get(),
               (IsJobIntroScreenShownUseCase)this.secondProvider.get(),
               (ScreenTracker)this.thirdProvider.get(),
               (ScreenInfo)this.fourthProvider.get(),
               (String)this.fifthProvider.get(),
               (String)this.sixthProvider.get()
            );
            break;
         default:
            // Unlike branch 0, the CoroutineDispatcher comes from the fifth provider here, and the
            // sixth supplies the LanlaTroDao.
            result = new VideoDetailLocalDataSource(
               (RemoteFetcher)this.firstProvider.get(),
               (VideoDetailDao)this.secondProvider.get(),
               (CityDataDao)this.thirdProvider.get(),
               (VideoDetailPreferences)this.fourthProvider.get(),
               (CoroutineDispatcher)this.fifthProvider.get(),
               (LanlaTroDao)this.sixthProvider.get()
            );
      }

      return result;
   }
}

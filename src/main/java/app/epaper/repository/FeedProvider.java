/*
 * Builds one of two feed data sources from six wrapped providers, choosing by kind: 0 gives
 * EpaperDataSources and every other value gives BookmarkFeedPersistentDataSource. The six fields
 * are positional, and what each must supply depends on kind, so the code creating an instance has
 * to pass them in the order the chosen constructor expects.
 */
package app.epaper.repository;

import app.bookmark.data.BookmarkDao;
import app.belvevan.BelveVanRepository;
import app.zalrotia.CursorInfoDao;
import app.database.migration.RemoteFetcher;
import app.date.DisplayDateFormatter;
import app.epaper.EpaperPreferencesHolder;
import app.factory3.BelveVanService;
import app.keyvalue.KeyValueDao;

import bookmark.data.BookmarkFeedPersistentDataSource;

import cityselection.LocationCommonLocalDatasource;

import com.valbeto.libraries.newscommonmodels.feed.models.FeedItemTypes;

import epaper.api2.EpaperRepository;

import ftue.data.FtueLocalDataSource;

public final class FeedProvider implements dagger.internal.Factory {
  public final javax.inject.Provider first;

  public final javax.inject.Provider second;

  public final javax.inject.Provider third;

  public final javax.inject.Provider fourth;

  public final javax.inject.Provider fifth;

  public final javax.inject.Provider sixth;

  public final int kind;

  public FeedProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth,
      javax.inject.Provider fifth, javax.inject.Provider sixth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
  }

  // Builds the data source selected by kind from the six wrapped providers.
  @Override
  public Object get() {
    // Every branch calls all six providers exactly once, left to right from first to sixth, and
    // constructs a new object each time.
    switch (kind) {
      case 0:
      return new EpaperDataSources(
          (EpaperPreferencesHolder)
              first.get(),
          (EpaperRepository)
              second.get(),
          (FtueLocalDataSource)
              third.get(),
          (BelveVanRepository)
              fourth.get(),
          (BelveVanService)
              fifth.get(),
          (LocationCommonLocalDatasource)
              sixth.get()
          );

      // For any nonzero kind, fifth must yield a FeedItemTypes array; any other type there fails
      // the cast with ClassCastException.
      default:
      return new BookmarkFeedPersistentDataSource(
          (BookmarkDao)
              first.get(),
          (RemoteFetcher)
              second.get(),
          (CursorInfoDao)
              third.get(),
          (DisplayDateFormatter)
              fourth.get(),
          (FeedItemTypes[])
              fifth.get(),
          (KeyValueDao)
              sixth.get()
          );
    }
  }
}

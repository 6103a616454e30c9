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

public final class FeedProvider implements xu.d_2 {
  public final jv.a_2 first;

  public final jv.a_2 second;

  public final jv.a_2 third;

  public final jv.a_2 fourth;

  public final jv.a_2 fifth;

  public final jv.a_2 sixth;

  public final int kind;

  public FeedProvider(jv.a_2 first, jv.a_2 second, jv.a_2 third, jv.a_2 fourth,
      jv.a_2 fifth, jv.a_2 sixth, int kind) {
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

/*
 * Gives the paging library a new NewsFeedDataSource on each create call, and all of them share one
 * DAO and one query.
 */
package app.storage.newsfeed;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class NewsFeedDataSourceFactory extends DataSource.Factory<Integer, SocialCategoryFeed> {
    public final NewsFeedDaoImpl store;
    public final RoomSQLiteQuery query;

    public NewsFeedDataSourceFactory(NewsFeedDaoImpl newsFeedDao, RoomSQLiteQuery getAllNews) {
        this.store = newsFeedDao;
        this.query = getAllNews;
    }
    @Override
    public final DataSource create() {
        // A change to any of these four tables invalidates the source.
        return new NewsFeedDataSource(this, store.db, query,
                "activities_counts", "news_feed_read_story", "news_feed", "news_feed_meta_info");
    }
}

/*
 * Supplies the AppComponent's VideoFeedDao2: get fetches it through getWorkerFactory, checks it
 * with AppUtils.requireNonNullComponent, and returns it as Object.
 */
package app.factory4;

import app.database.AppComponent;
import app.util2.AppUtils;
import app.videofeed.db.VideoFeedDao2;

public final class CacheProvider implements javax.inject.Provider {
   public final AppComponent component;

   public CacheProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      VideoFeedDao2 videoFeedDao = this.component.getWorkerFactory();
      AppUtils.requireNonNullComponent(videoFeedDao);
      return videoFeedDao;
   }
}

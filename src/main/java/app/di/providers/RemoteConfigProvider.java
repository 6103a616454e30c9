/*
 * Supplies the VideoFeedDao2 that the AppComponent returns from getWorkerFactory, after the
 * AppUtils.requireNonNullComponent check.
 */
package app.di.providers;

import app.database.AppComponent;
import app.videofeed.db.VideoFeedDao2;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class RemoteConfigProvider implements Provider {
   public final AppComponent component;

   public RemoteConfigProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      VideoFeedDao2 videoFeedDao = this.component.getWorkerFactory();
      AppUtils.requireNonNullComponent(videoFeedDao);
      return videoFeedDao;
   }
}

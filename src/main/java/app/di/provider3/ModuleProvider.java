/*
 * Hands out one value chosen by an integer key fixed at construction, reading it from grpKey,
 * whose expected type depends on that key. get() dispatches on the key to getContext(), to
 * getScreenInfo(), or to a case of its own. The helpers switch on the same key to pick the cast,
 * so a grpKey of the wrong type for its key throws ClassCastException.
 */
package app.di.provider3;

import android.content.Context;

import app.categories.di.AppContextHolder;
import app.config2.AppServices;
import app.net.ChainInterceptor;
import app.provider.ContextWrapper;
import app.screen.base.ScreenContext;
import app.ui.base.ScreenInfo;
import app.ui.text.TextResources;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import storyrequest.ImageStoryRequestFactory;
import screen.info.ScreenInfoHolder;
import tracking.DayEventTracking;
import ui.textscale.TextScaleState;

public final class ModuleProvider implements Factory {


  public final int key ;
  public final Object grpKey;


  public ModuleProvider(Object context,int key) {
    this.key = key;
    this.grpKey = context;
  }

  /**
   * Keys 2 and 3 read the context from AppServices or AppContextHolder; any other key, which from
   * get() means 6, reads it from a ContextWrapper.
   */
  public final Context getContext() {
    switch (this.key) {
      case 2:
        {
          Context context = ((AppServices) grpKey).context;
          Preconditions.checkNotNullFromProvides(context);
          return context;
        }
      case 3:
        {
          Context context = ((AppContextHolder) grpKey).getContext();
          Preconditions.checkNotNullFromProvides(context);
          return context;
        }
      default:
        {
          Context context = ((ContextWrapper) grpKey).getContext();
          Preconditions.checkNotNullFromProvides(context);
          return context;
        }
    }
  }

  /**
   * Keys 0, 1 and 4 read from ImageStoryRequestFactory, ScreenInfoHolder or AppServices.config;
   * any other key, which from get() means 5, reads from app.screen.base.ScreenContext. Example:
   * RepositoryComponent uses key 0, so get() returns the screenInfo of the
   * ImageStoryRequestFactory.
   */
  public final ScreenInfo getScreenInfo() {
    switch (this.key) {
      case 0:
        {
          ScreenInfo screenInfo = ((ImageStoryRequestFactory) grpKey).screenInfo;
          Preconditions.checkNotNullFromProvides(screenInfo);
          return screenInfo;
        }
      case 1:
        {
          ScreenInfo screenInfo = ((ScreenInfoHolder) grpKey).getScreenInfo();
          Preconditions.checkNotNullFromProvides(screenInfo);
          return screenInfo;
        }
      case 4:
        {
          ScreenInfo screenInfo = ((AppServices) grpKey).getConfig();
          Preconditions.checkNotNullFromProvides(screenInfo);
          return screenInfo;
        }
      default:
        {
          ScreenInfo screenInfo = ((ScreenContext) grpKey).getScreenInfo();
          Preconditions.checkNotNullFromProvides(screenInfo);
          return screenInfo;
        }
    }
  }

  @Override
  public Object get() {
    switch (key) {
      case 0:
        return getScreenInfo();
      case 1:
        return getScreenInfo();
      case 2:
        return getContext();
      case 3:
        return getContext();
      case 4:
        return getScreenInfo();
      case 5:
        return getScreenInfo();
      case 6:
        return getContext();
      // Key 7 expects an app.screen.ScreenContext whose context is a TextResources, and returns
      // its action string.
      case 7:
        {
          String action = ((TextResources) ((app.screen.ScreenContext) grpKey).context).getAction();
          Preconditions.checkNotNullFromProvides(action);
          return action;
        }
      // Keys 8, 9 and any unlisted key build a new object on every call.
      case 8:
        {
          app.screen.ScreenContext screenContext = (app.screen.ScreenContext) grpKey;
          return new DayEventTracking(screenContext.context);
        }
      case 9:
        return new TextScaleState();
      default:
        return new ChainInterceptor();
    }
  }

}

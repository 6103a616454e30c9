/*
 * Hands out one value of a screen component chosen by the key fixed at construction, in the shape
 * of a merged Dagger factory. Key 1: the ScreenInfo of the media-preview image screen's component.
 */
package provision;

import app.config2.AppServices;
import app.ui.base.ScreenInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentSwitchProvider implements Factory {
  public final Object component;
  public final int key;

  public ComponentSwitchProvider(Object component, int key) {
    this.component = component;
    this.key = key;
  }

  @Override
  public Object get() {
    ScreenInfo screenInfo = ((AppServices) component).getConfig();
    Preconditions.checkNotNullFromProvides(screenInfo);
    return screenInfo;
  }
}

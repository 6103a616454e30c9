/*
 * Supplies the app.di4 AppComponent's TextScaleState: get fetches it through textScaleState,
 * checks it with AppUtils.requireNonNullComponent, and returns it as Object.
 */
package app.factory4;

import app.di4.AppComponent;
import app.util2.AppUtils;
import ui.textscale.TextScaleState;

public final class ConfigProvider implements javax.inject.Provider {
   public final AppComponent component;

   public ConfigProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      TextScaleState textScaleState = this.component.textScaleState();
      AppUtils.requireNonNullComponent(textScaleState);
      return textScaleState;
   }
}

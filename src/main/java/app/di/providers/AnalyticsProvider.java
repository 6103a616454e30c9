/*
 * Supplies the TextScaleState that the core AppComponent returns from textScaleState, checked
 * by AppUtils.requireNonNullComponent.
 */
package app.di.providers;

import app.di4.AppComponent;

import app.util2.AppUtils;

import javax.inject.Provider;

import ui.textscale.TextScaleState;

public final class AnalyticsProvider implements Provider {
   public final AppComponent component;

   public AnalyticsProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      TextScaleState textScaleState = this.component.textScaleState();
      AppUtils.requireNonNullComponent(textScaleState);
      return textScaleState;
   }
}

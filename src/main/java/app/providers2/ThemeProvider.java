/*
 * Exposes the LoginSharedPreferences from the di4 AppComponent's getAnalytics through get(),
 * fetching it on each call and checking it with AppUtils.requireNonNullComponent before returning
 * it.
 */
package app.providers2;

import app.util2.AppUtils;
import app.login3.LoginSharedPreferences;
import app.di4.AppComponent;

public final class ThemeProvider implements javax.inject.Provider {
  public final AppComponent source;

  public ThemeProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    LoginSharedPreferences preferences = source.getAnalytics();
    AppUtils.requireNonNullComponent(preferences);
    return preferences;
  }
}

/*
 * The notification settings screen's module, as AppServiceFactory 6 names it when it builds the
 * settings API; the screen's graph hands it app.categories.di.AppContextHolder.
 */
package app.settingsmodule

interface NotificationSettingsModule

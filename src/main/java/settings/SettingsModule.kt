/*
 * The settings module that the merged factory app.di5.ModuleProvider takes for its binding (5, the
 * autostart settings preferences); the notification settings graph hands it app.categories.di.AppContextHolder.
 */
package settings

interface SettingsModule

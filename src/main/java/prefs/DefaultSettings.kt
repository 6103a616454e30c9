/*
 * The default settings that the merged factory app.di5.MultiProvider hands out for the settings module.
 */
package prefs

class DefaultSettings

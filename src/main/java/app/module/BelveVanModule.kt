/*
 * The e-paper entry screen's module for its graph (app.di2.AppComponent; the screen names it
 * module.EpaperModule): the graph takes the e-paper APIs from the core component's Retrofit, so the
 * module holds nothing of its own.
 */
package app.module

class BelveVanModule

/*
 * The e-paper entry screen's module for its graph (app.di2.AppComponent, which names it
 * BelveVanModule): the graph takes the e-paper APIs from the core component's Retrofit, so the
 * module holds nothing of its own.
 */
package module

class EpaperModule

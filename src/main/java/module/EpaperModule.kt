/*
 * The e-paper entry screen's graph module under the name the screen gives it: app.module.BelveVanModule.
 */
package module

typealias EpaperModule = app.module.BelveVanModule

/*
 * The e-paper graph's module under the name app.di2.AppComponent gives it: module.EpaperModule.
 */
package app.module

typealias BelveVanModule = module.EpaperModule

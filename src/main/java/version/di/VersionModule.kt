/*
 * The version module that the merged factory app.module.ModuleProvider takes for the epaper city version holder; it keeps no state.
 */
package version.di

class VersionModule

/*
 * The module that app.di.providers2.AppApiFactory 3 takes for the magazine API; it keeps no state.
 */
package app.magazine

class MagazineModule

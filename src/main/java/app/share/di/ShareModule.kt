/*
 * The share module that the merged factory app.di5.ModuleProvider takes for its binding; it keeps no state.
 */
package app.share.di

class ShareModule

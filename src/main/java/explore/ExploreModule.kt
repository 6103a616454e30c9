/*
 * The explore module that the merged factory app.di5.ModuleProvider takes for its binding; it keeps no state.
 */
package explore

open class ExploreModule

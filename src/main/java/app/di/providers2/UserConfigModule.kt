/*
 * The user-config module that the merged factories of this package take for their user-config bindings; it keeps no state.
 */
package app.di.providers2

class UserConfigModule

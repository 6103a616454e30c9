/*
 * The profile tab's helpers name its view model ProfileViewModel (the tab's screen names it
 * profile.ProfileViewModel); the class is ProfileViewModel2.
 */
package profile.ui

typealias ProfileViewModel = ProfileViewModel2

/*
 * The home screen's state, which MainActivity watches to dismiss its info snackbar.
 */
package app.home

sealed class HomeState

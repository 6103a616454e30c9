/*
 * The flexible update's view: the downloading message and the Install snackbar.
 */
package home

typealias FlexibleUpdateUi = app.home.AppUpdateUiListener

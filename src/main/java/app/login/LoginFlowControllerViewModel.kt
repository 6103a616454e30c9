/*
 * The login controller's coroutines name its view model LoginFlowControllerViewModel; the
 * controller screen names the same class LoginViewModel.
 */
package app.login

typealias LoginFlowControllerViewModel = LoginViewModel

/*
 * What a list's retry footer runs when its retry is tapped: the adapters hand it to RetryItem.
 */
package countrycode.login

typealias RalmetoMessageSource = () -> Unit

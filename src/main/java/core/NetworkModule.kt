/*
 * The network module: the auth-uid observer and the analytics sink that the network graph is built with.
 */
package core

typealias NetworkModule = app.di4.ServiceBundle

/*
 * The injector that fills a DispatcherProvider from the coroutine module, under the name
 * WatermarkImages gives it.
 */
package app.di4

typealias DispatcherInjector = MembersInjector

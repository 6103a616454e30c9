/*
 * The context holder the e-paper list hands its graph, under the name its screen imports.
 */
package platform

typealias ContextProvider = notification.di.ContextProvider

/*
 * The context holder the e-paper entry screen hands the e-paper database, under the name it imports.
 */
package provider

typealias ContextProvider = notification.di.ContextProvider

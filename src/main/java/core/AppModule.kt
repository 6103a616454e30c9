/*
 * The app module: the context, the API's network config and the device info.
 */
package core

typealias AppModule = app.di4.AppDependencies

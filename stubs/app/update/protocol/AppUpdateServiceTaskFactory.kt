/*
 * Stand-in for Play Core's in-app update service interface (IAppUpdateService): a binder living in
 * this process that implements it is used directly.
 */
package app.update.protocol

interface AppUpdateServiceTaskFactory

/*
 * The subscription module that the merged factory app.di5.ModuleProvider takes for its binding; it keeps no state.
 */
package app.subscription

class SubscriptionModule

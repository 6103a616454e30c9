/*
 * The user sync's tracking hook, handed to UserPreferenceSyncRepository; the repository tracks the
 * chosen locations through TrackingFacade itself.
 */
package telemetry

class UserSyncTelemetry

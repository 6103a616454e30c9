/*
 * The SDKs that a tracking call goes to.
 */
package trackingsetup

typealias TrackingConfig = tracking.TrackingOptions

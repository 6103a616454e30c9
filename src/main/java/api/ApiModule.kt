/*
 * The auth-uid observer: tells the tracking SDKs who the user is when the uid changes.
 */
package api

typealias ApiModule = altevo.AuthUidTracker

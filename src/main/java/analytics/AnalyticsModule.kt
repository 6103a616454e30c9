/*
 * The analytics sink of the network graph (tech events of the HTTP stack).
 */
package analytics

typealias AnalyticsModule = analytics.AnalyticsTracker

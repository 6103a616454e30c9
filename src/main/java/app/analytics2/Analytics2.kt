/*
 * The e-paper screens' tracking under the package the reader's page imports it from: analytics.Analytics2.
 */
package app.analytics2

typealias Analytics2 = analytics.Analytics2

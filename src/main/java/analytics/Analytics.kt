/*
 * The e-paper screens' tracking under the name their fragments import: the same object as Analytics2.
 */
package analytics

typealias Analytics = Analytics2

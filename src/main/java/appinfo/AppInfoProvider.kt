/*
 * The app-info interface under the name DBApplication implements it by.
 */
package appinfo

typealias AppInfoProvider = IApp<String, Int, Boolean, Float>

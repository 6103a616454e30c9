/*
 * The application base class under the package the e-paper reader and crop screens import it from.
 */
package basecomponent

typealias BaseApplication = com.valbeto.libraries.core.basecomponent.BaseApplication

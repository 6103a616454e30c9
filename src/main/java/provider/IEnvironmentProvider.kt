/*
 * The environment provider under the name MainActivity casts the Application to.
 */
package provider

typealias IEnvironmentProvider = environment.EnvironmentProvider

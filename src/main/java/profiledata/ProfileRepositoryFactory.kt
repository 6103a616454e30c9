/*
 * The feedback screen names the profile's own sources (data.ProfileDataRepositoryFactory)
 * ProfileRepositoryFactory.
 */
package profiledata

typealias ProfileRepositoryFactory = data.ProfileDataRepositoryFactory

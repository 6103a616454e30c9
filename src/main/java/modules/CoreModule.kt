/*
 * A numbered module, as R8 merged the small modules into one class.
 */
package modules

typealias CoreModule = migration.MigrationHolder

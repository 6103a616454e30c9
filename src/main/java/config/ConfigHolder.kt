/*
 * The onboarding controller names the database's version holder ConfigHolder.
 */
package config

typealias ConfigHolder = migration.MigrationHolder

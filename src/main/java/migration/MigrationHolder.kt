/*
 * A class that R8 merged from several small classes (Dagger modules among them, such as the
 * migration module that DatabaseModule takes); classId tells which of them an instance stands
 * for. As constructed here it holds nothing beyond that number: the database migrations
 * themselves come from AppDatabaseMigrations.
 */
package migration

class MigrationHolder(val classId: Int)

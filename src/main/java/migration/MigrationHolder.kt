/*
 * A class that R8 merged from several small classes (Dagger modules among them, such as the
 * migration module that DatabaseModule takes); classId tells which of them an instance stands
 * for. As constructed here it holds nothing beyond that number: the database migrations
 * themselves come from AppDatabaseMigrations. As the user-bucket utils (classId 4) it gives the
 * bucket, 0 to 99, that a DB id falls in: the same id always falls in the same bucket.
 */
package migration

class MigrationHolder(val classId: Int) {
    fun getDbIdBucket(dbId: String): String = Companion.getDbIdBucket(dbId)

    companion object {
        fun getDbIdBucket(dbId: String): String = ((dbId.hashCode() and Int.MAX_VALUE) % 100).toString()
    }
}

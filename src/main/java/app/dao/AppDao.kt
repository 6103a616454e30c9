/*
 * Declares a Room data access interface that has no query methods.
 */
package app.dao

import androidx.room.Dao

@Dao
interface AppDao {
}

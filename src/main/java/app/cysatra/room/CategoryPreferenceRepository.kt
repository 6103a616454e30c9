/*
 * Holds a CategoryPreferenceDao but exposes no operations.
 */
package app.cysatra.room

class CategoryPreferenceRepository(private val categoryPreferenceDao: CategoryPreferenceDao) {
    /** The DAO, as the sync and save resources reach it */
    val dao: CategoryPreferenceDao get() = categoryPreferenceDao



}

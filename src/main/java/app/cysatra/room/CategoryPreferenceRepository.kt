/*
 * Holds a CategoryPreferenceDao but exposes no operations.
 */
package app.cysatra.room

class CategoryPreferenceRepository(private val categoryPreferenceDao: CategoryPreferenceDao) {



}

/*
 * Holds the category preference DAO for callers to use directly.
 */
package app.category

import app.cysatra.room.CategoryPreferenceDao

class CategoryRepository(
    val categoryPreferenceDao: CategoryPreferenceDao
) {
}

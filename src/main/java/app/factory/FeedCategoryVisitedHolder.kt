/*
 * Holds one CategoryLastVisitedTimeDao so it can be passed as a single value.
 */
package app.factory

import app.dradelio.db.CategoryLastVisitedTimeDao

class FeedCategoryVisitedHolder(
  val feedCategoryLastVisitedTimeDao: CategoryLastVisitedTimeDao
)

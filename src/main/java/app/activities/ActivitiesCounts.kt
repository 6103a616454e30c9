/*
 * Wraps an ActivitiesCountsDao, exposed as a public property for callers.
 */
package app.activities

import activities.ActivitiesCountsDao

class ActivitiesCounts(
    val activitiesCountsDao: ActivitiesCountsDao,
)

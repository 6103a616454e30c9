/*
 * The two sources of the per-story activity counts: the local table and the social API.
 */
package app.activities2

import activities.ActivitiesApiService
import app.activities.ActivitiesCounts

class ActivitiesCountDataSources(
    val dataSource: ActivitiesCounts,
    val api: ActivitiesApiService,
)

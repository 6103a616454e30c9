/*
 * The local side of the explore list: the DAO over explore_data and its full-text index.
 */
package app.explore.local

import explore.data.ExploreDataDao

class ExploreLocalDataSource(val exploreDao: ExploreDataDao)

/*
 * Repository that exposes the app preferences as its local job data source.
 */
package job.data

import prefs.AppPreferences

class JobRepository(val jobLocalDataSource: AppPreferences)

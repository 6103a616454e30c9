/*
 * Bundles the local and remote sources; the repository reaches the API through remoteDataSource.
 */
package bottomsheet2

class BottomSheetDataSources(
    val localDataSource: BottomSheetLocalDataSource,
    val remoteDataSource: AnalyticsTracker,
)

/*
 * Bundles the local and remote sources; the repository reaches the API through remoteDataSource.
 */
package bottomsheet2

import bottomsheet.BottomSheetRemoteDataSource

class BottomSheetDataSources(
    val localDataSource: BottomSheetLocalDataSource,
    val remoteDataSource: BottomSheetRemoteDataSource,
)

/*
 * Refreshes bottom sheets from the network. fetchFromNetwork calls the API. processResponse takes
 * that list and saves the current time as the last refresh time on the local dispatcher. It then
 * maps each DTO to an AppOpenBottomSheetEntity and passes the list to the DAO's
 * clearAllBottomSheets.
 */
package bottomsheet2

import android.util.Log
import com.valbeto.libraries.appcoredatabase.bottomsheet.AppOpenBottomSheetEntity
import com.valbeto.libraries.bottomsheetdelegate.data.BottomSheetDto
import timber.log.Timber
import kotlinx.coroutines.withContext
import network.datasources.NetworkOnlyResource

class BottomSheetRefreshRepository(
    private val dataSource: BottomSheetDataSources,
    ) : NetworkOnlyResource<List<BottomSheetDto>, Unit>() {


    override suspend fun fetchFromNetwork(): List<BottomSheetDto> = dataSource.remoteDataSource.api.fetchBottomSheet()

    override suspend fun processResponse(response: List<BottomSheetDto>) {
        // The time is taken before any write, so the stored refresh time is never later than the
        // DAO update.
        val time = System.currentTimeMillis()
        val local = dataSource.localDataSource

        withContext(local.dispatcher) {
            UpdateRefreshTimeLambda(local, time)()
        }
        // id becomes blockName, expiry becomes endTime, and data is stored as its toString text.
        val bottomSheetList = response.map {bs ->
            AppOpenBottomSheetEntity(
                id = bs.id,
                type = bs.type,
                data = bs.data.toString(),
                appSession = bs.appSession,
                startTime = bs.startTime,
                expiry = bs.expiry,
                minAppVersion = bs.minAppVersion,
                maxAppVersion = bs.maxAppVersion
            )
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "bottom-sheet entry : $bottomSheetList")
        }
        // This call sits outside withContext, so it runs on the caller's context rather than
        // local.dispatcher.
        local.bottomSheetDao.clearAllBottomSheets(ArrayList(bottomSheetList))
    }

}

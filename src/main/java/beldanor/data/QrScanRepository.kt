/*
 * Holds the local, remote and city location sources that the QR resources use.
 */
package beldanor.data

import cityselection.LocationCommonLocalDatasource
import kotlinx.coroutines.flow.Flow
import settings.AnalyticsTracker

class QrScanRepository(
    val qrScanLocalDataSource: QrScanLocalDataSource,
    val qrScanRemoteDataSource: QrScanRemoteDataSource,
    val locationCommonLocalDatasource: LocationCommonLocalDatasource
) {
    /** The QR intro's title as stored, then again each time it changes */
    fun qrInfoTitle(): Flow<String?> =
        QrInfoTitleFlow(qrScanLocalDataSource.rewardsSharedPreferences.get(), AnalyticsTracker.ConfigKey.QR_INFO_TITLE, qrScanLocalDataSource)
            .getQrInfoTitleAsFlow()
}

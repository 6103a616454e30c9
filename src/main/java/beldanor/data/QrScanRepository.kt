/*
 * Holds the local, remote and city location sources that the QR resources use.
 */
package beldanor.data

import cityselection.LocationCommonLocalDatasource

class QrScanRepository(
    val qrScanLocalDataSource: QrScanLocalDataSource,
    val qrScanRemoteDataSource: QrScanRemoteDataSource,
    val locationCommonLocalDatasource: LocationCommonLocalDatasource
)

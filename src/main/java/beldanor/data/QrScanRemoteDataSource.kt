/*
 * Pairs the two Retrofit services used for QR scan and info.
 */
package beldanor.data

class QrScanRemoteDataSource(
    val qrScanApiService: QrScanApiService,
    val qrInfoApiService: QrInfoApiService
)

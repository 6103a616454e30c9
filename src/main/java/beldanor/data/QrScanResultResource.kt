/*
 * Network-only resource that posts a scanned QR code with the logged-in user's msisdn and turns
 * the reward reply into a QrScanResult.
 */
package beldanor.data

import network.datasources.NetworkOnlyResource

class QrScanResultResource(private val repository: QrScanRepository, private val qrCode: String) :
    NetworkOnlyResource<QrResultDTO, QrScanResult>() {

    override suspend fun fetchFromNetwork(): QrResultDTO = with(repository) {
        val qrScanResultDto =
            qrScanRemoteDataSource.qrScanApiService.scanQr(
                qrScanLocalDataSource.loginSharedPreferences.get().msisdnPref,
                QrScanRequestDto(qrCode)
            )
        return qrScanResultDto
    }

    override suspend fun processResponse(response: QrResultDTO): QrScanResult {
        val reward = response.reward
        return QrScanResult(
            status = if (reward.status == 1) STATUS.SUCCESS else STATUS.FAIL,
            title = reward.title,
            message = reward.subtitle,
            ctaButtonTitle = reward.ctaMap.text,
            ctaUrl = reward.ctaMap.actionUrl,
            ctaUrlTarget = reward.ctaMap.actionTarget,
            cities = response.rajyaShaharCities
        )
    }
}

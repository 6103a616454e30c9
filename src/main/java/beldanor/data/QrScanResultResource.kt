/*
 * Network-only resource that posts a scanned QR code with the logged-in user's msisdn and turns
 * the reward reply into a QrScanResult.
 */
package beldanor.data

import network.datasources.NetworkOnlyResource
import com.valbeto.features.beldanor.data.QrResultDTO
import com.valbeto.features.beldanor.data.QrScanRequestDto
import com.valbeto.features.beldanor.data.QrScanResult
import com.valbeto.features.beldanor.data.STATUS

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
            subtitle = reward.subtitle,
            cta = reward.ctaMap.text,
            actionUrl = reward.ctaMap.actionUrl,
            actionTarget = reward.ctaMap.actionTarget,
            rajyaSaharCities = response.rajyaShaharCities
        )
    }
}

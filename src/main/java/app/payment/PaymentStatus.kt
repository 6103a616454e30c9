/*
 * Payment status screen states: loading, fetched data, or an error whose code is null for non-HTTP
 * failures.
 */
package app.payment

import com.valbeto.features.subscription.data.repository.PaymentStatusData

sealed class PaymentStatus {
    object Loading : PaymentStatus()
    data class SuccessData(val data: PaymentStatusData) : PaymentStatus()
    data class ErrorData(val errorCode: Int?, val message: String) : PaymentStatus()
}

/*
 * Describes the payment-status deep link, which carries order, status, duration and amount text
 * plus optional error or success details, with a generated serializer and a dbapp URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class PaymentStatusDeeplinkData(
    val source: String,
    val pgOrderId: String,
    val paymentStatus: String,
    val durationText: String,
    val amount: String,
    val paymentErrorData: PgErrorDeeplinkData? = null,
    val paymentSuccessData: PgSuccesDeeplinkData? = null
) : TypedSerializerKey<PaymentStatusDeeplinkData>() {
    override fun getSerializer(): KSerializer<PaymentStatusDeeplinkData> = serializer()
    /**
     * Dotted placeholders reach into the nested objects: pgPayload comes from paymentErrorData,
     * while paymentId, orderId and signature come from paymentSuccessData, and either of these may
     * be null.
     */
    override fun getTypeName(): String = "dbapp://subscription/payment/status/" +
            "?source={source}" +
            "&pgOrderId={pgOrderId}" +
            "&paymentStatus={paymentStatus}" +
            "&durationText={durationText}"+
            "&amount={amount}" +
            "&pgPayload={paymentErrorData.pgPayload}" +
            "&paymentId={paymentSuccessData.paymentId}"+
            "&orderId={paymentSuccessData.orderId}"+
            "&signature={paymentSuccessData.signature}"
}

package de.valvonor.kuechen.core.modules.order

import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.base.UnexpectedNetworkError
import de.valvonor.kuechen.core.getGson
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.core.modules.order.data.AbortOrderRequest
import de.valvonor.kuechen.core.modules.order.data.AbortOrderRequestData
import de.valvonor.kuechen.core.modules.order.data.BaseTransmitData
import de.valvonor.kuechen.core.modules.order.data.PaymentDue
import de.valvonor.kuechen.core.modules.order.net.OrderAPI
import de.valvonor.kuechen.core.utils.extensions.getCustomerKey
import de.valvonor.kuechen.core.utils.extensions.getEpId
import de.valvonor.kuechen.core.utils.extensions.getOrderKey
import de.valvonor.kuechen.core.utils.extensions.toSha256
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository(
    private val orderApi: OrderAPI,
    private val eventsCache: EventsDao,
) {

    /**
     * Fetches the current amount of the due payment for a given event (and order). If the orderKey
     * is null than the order has not started yet and it cannot be get the payment due, yet.
     *
     * Caches the payment due
     */
    suspend fun getPaymentDue(
        orderKey: String?,
        event: Event?,
        isFromActiveOrder: Boolean = false
    ): PaymentDue? {
        // Returns null without any network call when the event, the orderKey or the event's epId
        // is missing.
        if (event == null) return null
        if (orderKey == null) return null
        val epId = event.getEpId() ?: return null

        return withContext(Dispatchers.IO) {
            var paymentDue: PaymentDue? = null

            val response = orderApi.getPaymentDue(orderKey, epId)

            // Null data counts as a failure.
            if (response is SuccessResponse && response.data != null) {
                paymentDue = response.data?.data

                val updatedEvent = event.copy(paymentDue = paymentDue)

                // Stores a copy of the event with the new paymentDue, replacing the cached row, so
                // the fallback below sees it later.
                eventsCache.insertEvent(updatedEvent)

                // On success the fresh value is returned directly and the cache is not read back.
                return@withContext paymentDue
            } else if (response is UnexpectedNetworkError && !isFromActiveOrder) {
                // When isFromActiveOrder is true, failures are silent and only the cached value is
                // returned.
                CoreAppController.emitError(
                    CoreAppController.getInstance().getGeneralAppError(
                        response.errorCode == ErrorCode.NO_NETWORK_ERROR
                    )
                )
            } else if (response is ErrorResponse && !isFromActiveOrder) {
                CoreAppController.emitError(
                    CoreAppController.getInstance().getGeneralAppError()
                )
            }
            // On any failure this is the last cached payment due; it is null if the event was
            // never cached or never had one.
            paymentDue = eventsCache.getSingleEvent(event.eventId)?.paymentDue

            paymentDue
        }
    }

    suspend fun abortOrder(
        event: Event?,
        reason: String?,
        comment: String?
    ): GenericResponse<AbortOrderRequest, Unit> {
        return orderApi.abortOrder(
            AbortOrderRequest(
                epId = event?.getEpId(),
                orderKey = event?.getOrderKey(),
                customerKey = event?.getCustomerKey(),
                data = AbortOrderRequestData(
                    complaintNote = reason,
                    complaintNoteInternal = comment
                )
            )
        )
    }

    suspend fun transmitStartOrderData(baseTransmitData: BaseTransmitData?): GenericResponse<Unit, Unit> {
        // The checksum is the SHA-256 of this exact text, so any change to how BaseTransmitData
        // serializes changes the signature. A null argument gives "null" here and a null body
        // below.
        val stringJson = getGson().toJson(baseTransmitData)

        val parsedBody = getGson().fromJson(stringJson, BaseTransmitData::class.java)

        return orderApi.transmitOrderData(
            baseTransmitData = parsedBody,
            checksum = stringJson.toSha256()
        )
    }
}

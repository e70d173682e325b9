/*
 * Declares Retrofit endpoints for sending an order, aborting it and looking up what payment is
 * due. Each one is a suspend call, so it must run in a coroutine, and each returns a
 * GenericResponse wrapper.
 */
package de.valvonor.kuechen.core.modules.order.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.order.data.AbortOrderRequest
import de.valvonor.kuechen.core.modules.order.data.BaseTransmitData
import de.valvonor.kuechen.core.modules.order.data.PaymentDue
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface OrderAPI {

    /**
     * The Checksum header value comes from the caller and is not computed here.
     */
    @POST("order/transmit")
    suspend fun transmitOrderData(
        @Body baseTransmitData: BaseTransmitData,
        @Header("Checksum") checksum: String
    ): GenericResponse<Unit, Unit>

    @POST("order/abort")
    suspend fun abortOrder(@Body abortOrderRequest: AbortOrderRequest): GenericResponse<AbortOrderRequest, Unit>

    /**
     * Both arguments go into the query string, e.g. order/paymentDue?orderKey=...&epId=..., and
     * the PaymentDue payload arrives nested inside MiddlewareResponse.
     */
    @GET("order/paymentDue")
    suspend fun getPaymentDue(
        @Query("orderKey") orderKey: String,
        @Query("epId") epId: String
    ): GenericResponse<MiddlewareResponse<PaymentDue>, Unit>
}

/*
 * Declares the Retrofit calls that read, create and delete one user's blocking times. Each call is
 * a suspend function that puts the user principal name into the URL path and the other values into
 * the query string or a second path segment.
 */
package de.valvonor.kuechen.core.modules.blocktime.net

import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.blocktime.data.BlockTimeDto

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BlockTimeAPI {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null date is not sent at
     * all.
     */
    @GET("blockingTime/{userPrincipalName}")
    suspend fun getBlockingTimes(
        @Path("userPrincipalName") userEmail: String,
        @Query("orderSheduleStartDate") startDate: String?,
        @Query("orderSheduleEndDate") endDate: String?
    ): GenericResponse<MiddlewareResponse<List<BlockTimeDto>>, Unit>

    /**
     * Only this call declares ErrorMessage as the second type argument of GenericResponse; the
     * other two calls use Unit.
     */
    @POST("blockingTime/{userPrincipalName}")
    suspend fun postBlockingTime(
        @Path("userPrincipalName") userEmail: String,
        @Query("orderSheduleStartDate") startDate: String?,
        @Query("orderSheduleEndDate") endDate: String?,
        @Query("sperrText") reasonForBlockTime: String?,
        @Query("tourType") tourType: String?
    ): GenericResponse<MiddlewareResponse<BlockTimeDto>, ErrorMessage>

    @DELETE("blockingTime/{userPrincipalName}/{tourPlanKey}")
    suspend fun deleteBlockingTime(
        @Path("userPrincipalName") userEmail: String,
        @Path("tourPlanKey") tourKey: String
    ): GenericResponse<Void, Unit>
}

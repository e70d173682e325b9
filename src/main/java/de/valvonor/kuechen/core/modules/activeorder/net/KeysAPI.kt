/*
 * Retrofit service with three suspending GET calls that fetch the lookup lists of abort, retainer
 * and service-error reasons, each list wrapped in MiddlewareResponse inside GenericResponse.
 */
package de.valvonor.kuechen.core.modules.activeorder.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.activeorder.data.AbortReason
import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import retrofit2.http.GET

interface KeysAPI {

    @GET("keys/abortReasons")
    suspend fun getAbortReasons(): GenericResponse<MiddlewareResponse<List<AbortReason>>, Unit>

    @GET("keys/retainerReasons")
    suspend fun getRetainerReasons(): GenericResponse<MiddlewareResponse<List<RetainerReason>>, Unit>

    /**
     * The path ends in serviceError in the singular, unlike the method name.
     */
    @GET("keys/serviceError")
    suspend fun getServiceErrors(): GenericResponse<MiddlewareResponse<List<ServiceErrorReason>>, Unit>

}

/*
 * Fetches reason-key lists from the API and stores two of them in local storage. Service-error and
 * retainer reasons are written to their DAOs only when the call succeeds with a non-null list, and
 * the response is then returned to the caller unchanged. Abort reasons are passed through without
 * being stored. Readers then use the stored retainer list or the service-error flow.
 */
package de.valvonor.kuechen.core.modules.activeorder

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.activeorder.data.AbortReason
import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import de.valvonor.kuechen.core.modules.activeorder.net.KeysAPI
import de.valvonor.kuechen.core.modules.activeorder.storage.RetainerReasonDao
import de.valvonor.kuechen.core.modules.activeorder.storage.ServiceErrorReasonDao
import kotlinx.coroutines.flow.Flow

class KeysRepository(
    private val keysAPI: KeysAPI,
    private val serviceErrorReasonDao: ServiceErrorReasonDao,
    private val retainerReasonDao: RetainerReasonDao
) {

    suspend fun loadServiceErrors(): GenericResponse<MiddlewareResponse<List<ServiceErrorReason>>, Unit> {
        val response = keysAPI.getServiceErrors()
        if (response is SuccessResponse) {
            // A success can still carry a null body or a null inner list; then no insert happens
            // and the DAO is left as it was.
            val serviceErrorReasons = response.data?.data
            if (serviceErrorReasons != null) {
                serviceErrorReasonDao.insert(serviceErrorReasons)
            }
        }
        return response
    }

    suspend fun loadAbortReasons(): GenericResponse<MiddlewareResponse<List<AbortReason>>, Unit> {
        return keysAPI.getAbortReasons()
    }

    suspend fun loadRetainerReasons(): GenericResponse<MiddlewareResponse<List<RetainerReason>>, Unit> {
        val response = keysAPI.getRetainerReasons()
        if (response is SuccessResponse) {
            val retainerReasons = response.data?.data
            if (retainerReasons != null) {
                retainerReasonDao.insert(retainerReasons)
            }
        }
        return response
    }

    suspend fun getCachedRetainerReasons(): List<RetainerReason> {
        // A null from the DAO becomes an empty list, so callers never receive null here.
        return retainerReasonDao.getRetainerReasons() ?: emptyList()
    }

    suspend fun getServiceErrors(): Flow<List<ServiceErrorReason>> {
        return serviceErrorReasonDao.getServiceErrorReasonsFlow()
    }

    fun removeServiceErrors() {
        serviceErrorReasonDao.deleteServiceErrorReasons()
    }
}

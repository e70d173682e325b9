/*
 * Keeps record-service requests in a local DAO and exposes them as a flow, as full or filtered
 * lists, as single lookups, and through removals. Each method passes straight through to the DAO.
 * The epId list lookup is the only one that adds its own null check.
 */
package de.valvonor.kuechen.core.modules.activeorder

import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import de.valvonor.kuechen.core.modules.activeorder.storage.RecordServiceDao
import kotlinx.coroutines.flow.Flow

class RecordServiceRepository(private val cache: RecordServiceDao) {
    suspend fun insertRecordService(recordServiceRequest: RecordServiceRequest){
        cache.insert(recordServiceRequest)
    }
    suspend fun updateRecordService(recordServiceRequest: RecordServiceRequest){
        cache.update(recordServiceRequest)
    }

    fun getRecordServicesFlow() : Flow<List<RecordServiceRequest>>{
        return cache.getRecordServicesFlow()
    }

    /**
     * Property form of getRecordServicesFlow; each read calls the DAO again rather than reusing
     * one flow.
     */
    val recordServicesFlow: Flow<List<RecordServiceRequest>>
        @JvmName("recordServicesFlowValue") get() = getRecordServicesFlow()

    fun getRecordServices() : List<RecordServiceRequest>{
        return cache.getRecordServices()
    }

    fun getRecordServicesByEpId(epId: String?) : List<RecordServiceRequest> {
        // A null epId returns an empty list without querying the cache.
        return if (epId == null) {
            emptyList()
        } else {
            cache.getRecordServicesById(epId)
        }
    }

    fun getRecordService(epId: String, orderPosNumber: String) : RecordServiceRequest? {
        return cache.getRecordService(epId, orderPosNumber)
    }

    suspend fun removeRecordService(recordServiceRequest: RecordServiceRequest){
        cache.removeRecordService(recordServiceRequest)
    }

    fun removeRecordServices(){
        cache.removeRecordServices()
    }

    fun removeRecordServicesByEpId(epId: String){
        cache.removeRecordServicesByEpId(epId)
    }
}

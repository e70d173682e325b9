/*
 * Builds one batch request that asks for each contact's details and presence, and posts it to the
 * batch endpoint; cached contacts are read and written through the DAO. Each sub-request id is the
 * BatchType name followed by the contact id. BatchEventContactSerializer relies on that prefix to
 * pick the body type when it parses each response, so renaming an enum constant changes both
 * sides.
 */
package de.valvonor.kuechen.core.modules.batch

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.common.batchUrl
import de.valvonor.kuechen.core.modules.batch.data.BatchBaseRequest
import de.valvonor.kuechen.core.modules.batch.data.BatchBaseResponse
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.batch.data.BatchSingleRequest
import de.valvonor.kuechen.core.modules.batch.net.BatchAPI
import de.valvonor.kuechen.core.modules.batch.storage.BatchDao

class BatchRepository(
    private val api: BatchAPI,
    private val cache: BatchDao
) {
    suspend fun getEventContactProfileBatch(ids: List<String>): GenericResponse<BatchBaseResponse, Unit> =
        api.postBatchApi(
            url = batchUrl(),
            request = getEventContactBatchRequest(ids)
        )

    private fun getEventContactBatchRequest(ids: List<String>): BatchBaseRequest =
        BatchBaseRequest(getBatchOfSingleRequests(ids))

    private fun getBatchOfSingleRequests(ids: List<String>): List<BatchSingleRequest> {
        val list = mutableListOf<BatchSingleRequest>()

        // For ids ["a", "b"] the list is DETAILS a, PRESENCE a, DETAILS b, PRESENCE b, so it holds
        // twice as many entries as the input; an empty list gives an empty batch.
        ids.forEach { id ->
            list.add(
                BatchSingleRequest(
                    url = BatchType.DETAILS.getUrl(id),
                    method = BatchType.DETAILS.method,
                    id = BatchType.DETAILS.name + id
                )
            )

            list.add(
                BatchSingleRequest(
                    url = BatchType.PRESENCE.getUrl(id),
                    method = BatchType.PRESENCE.method,
                    id = BatchType.PRESENCE.name + id
                )
            )
        }

        return list
    }

    suspend fun saveBatchContacts(batchContacts: List<BatchContact>) = cache.insert(batchContacts)

    suspend fun getEventContacts(eventId: String): List<BatchContact> = cache.getEventContacts(eventId)

    suspend fun getEventContact(eventId: String, contactId: String): BatchContact? =
        cache.getEventContact(eventId, contactId)

    fun removeBatchData() {
        cache.deleteBatchContacts()
    }

    enum class BatchType(val url: String, val method: String) {
        DETAILS("/users/%s",  "GET"),
        PRESENCE("/users/%s/presence", "GET");

        /**
         * Puts the id into the %s slot; for example, DETAILS with "42" gives /users/42.
         * String.format uses the default locale.
         */
        fun getUrl(id: String): String = String.format(url, id)
    }
}

/*
 * Retrofit contract that sends a whole batch as one POST.
 */
package de.valvonor.kuechen.core.modules.batch.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.batch.data.BatchBaseRequest
import de.valvonor.kuechen.core.modules.batch.data.BatchBaseResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BatchAPI {

    @POST
    suspend fun postBatchApi(@Url url: String, @Body request: BatchBaseRequest) : GenericResponse<BatchBaseResponse, Unit>
}

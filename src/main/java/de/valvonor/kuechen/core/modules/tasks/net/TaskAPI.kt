/*
 * Declares Retrofit suspend endpoints to read, create, patch and delete task resources. Each call
 * takes its full target URL from the caller through @Url. Each call returns a GenericResponse that
 * wraps the parsed body.
 */
package de.valvonor.kuechen.core.modules.tasks.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.tasks.data.CreateGraphTaskRequest
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.modules.tasks.data.GraphTaskValue
import de.valvonor.kuechen.core.modules.tasks.data.GraphTasks
import de.valvonor.kuechen.core.modules.tasks.data.PatchGraphTaskRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface TaskAPI {

    /**
     * The eTag goes out as If-Match, which makes the patch conditional on that version; Retrofit
     * leaves the header out when it is null. Prefer asks the server to return the updated task in
     * the body.
     */
    @PATCH
    @Headers("Prefer: return=representation")
    suspend fun updateTask(
        @Url eventUrl: String,
        @Header("If-Match") eTag: String?,
        @Body graphTask: PatchGraphTaskRequest
    ): GenericResponse<GraphTask, Unit>

    /**
     * This uses the same optional If-Match precondition as updateTask but sends no Prefer header.
     */
    @DELETE
    suspend fun deleteTask(
        @Url eventUrl: String,
        @Header("If-Match") eTag: String?
    ): GenericResponse<GraphTask, Unit>

    @GET
    suspend fun getTask(@Url taskUrl: String): GenericResponse<GraphTaskValue, Unit>

    @POST
    suspend fun createTask(
        @Url eventUrl: String,
        @Body graphTask: CreateGraphTaskRequest
    ): GenericResponse<GraphTask, Unit>

    @GET
    suspend fun getAllTasks(@Url eventUrl: String): GenericResponse<GraphTasks, Unit>
}

/*
 * Declares Retrofit suspend endpoints for listing documents by order number, streaming one
 * document file, fetching document types and posting an upload. Each databaseName defaults to
 * CoreAppController's backend documents database.
 */
package de.valvonor.kuechen.core.modules.document.net

import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentDownloadResponse
import de.valvonor.kuechen.core.modules.document.data.DocumentType
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface DocumentAPI {

    /**
     * orderNumber is sent with encoded = true, so Retrofit does not percent-encode it and the
     * caller must pass an already encoded value.
     */
    @GET("documents")
    suspend fun getDocuments(
        @Query("databaseName", encoded = false) databaseName : String = CoreAppController.instance.backendDocumentsDatabase,
        @Query("orderNumber", encoded = true) orderNumber : String
    ): GenericResponse<MiddlewareResponse<List<Document>>, Unit>

    @Streaming
    @GET("documents/downloadDocumentByDocFileId")
    suspend fun getDocumentFile(
        @Query("databaseName", encoded = false) databaseName : String = CoreAppController.instance.backendDocumentsDatabase,
        @Query("docFileID", encoded = true) docFileID : String,
    ): Response<ResponseBody>

    @GET("documents/types")
    suspend fun getDocumentTypes(
        @Query("databaseName", encoded = false) databaseName : String = CoreAppController.instance.backendDocumentsDatabase,
    ): GenericResponse<MiddlewareResponse<List<DocumentType>>, Unit>

    @POST("documents")
    suspend fun uploadFile(
        @Body documentUploadRequest: DocumentUploadRequest,
    ): GenericResponse<MiddlewareResponse<List<DocumentDownloadResponse>>, Unit>
}

/*
 * Declares a Retrofit suspend GET request fetching a questionnaire by name and language, wrapped
 * in the middleware response envelope.
 */
package de.valvonor.kuechen.core.modules.questionnaire.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire
import retrofit2.http.GET
import retrofit2.http.Query

interface QuestionnaireAPI {

    /**
     * Both arguments are sent as query parameters.
     */
    @GET("questionnaire")
    suspend fun getQuestions(
        @Query("questionnaire") questionnaire: String,
        @Query("lang") lang: String,
    ): GenericResponse<MiddlewareResponse<Questionnaire>, Unit>

}

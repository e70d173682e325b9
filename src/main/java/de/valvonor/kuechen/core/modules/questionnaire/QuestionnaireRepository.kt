/*
 * Fetches a questionnaire from the API in the device language and writes successful results into a
 * local DAO. getQuestions reads only that cache, which this class fills only in loadQuestions.
 */
package de.valvonor.kuechen.core.modules.questionnaire

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire
import de.valvonor.kuechen.core.modules.questionnaire.net.QuestionnaireAPI
import de.valvonor.kuechen.core.modules.questionnaire.storage.QuestionnaireDao
import java.util.Locale

class QuestionnaireRepository(
    private val api: QuestionnaireAPI,
    private val cache: QuestionnaireDao
) {

    suspend fun loadQuestions(questionnaire: String): GenericResponse<MiddlewareResponse<Questionnaire>?, Unit?> {
        // Locale.toString gives forms such as "de_DE" or "en", and this is sent as the language
        // argument.
        val language = Locale.getDefault().toString()

        val response = api.getQuestions(questionnaire, language)

        // Cache a successfully loaded questionnaire
        if (response is SuccessResponse) {
            // The cache is written only when the inner questionnaire is non-null, and the response
            // is returned to the caller unchanged either way.
            response.data?.let {
                if (it.data != null) {
                    cache.insert(it.data)
                }
            }
        }

        return response
    }

    suspend fun getQuestions(questionnaire: String) = cache.getQuestionnaireFlow(questionnaire)
}

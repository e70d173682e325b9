/*
 * Loads one questionnaire by collecting the repository's question stream into a callback while a
 * reload runs in parallel. Both run on the IO dispatcher under one job kept in this singleton, and
 * removeSubscription cancels that job, which ends both.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.usecase

import de.valvonor.kuechen.core.modules.questionnaire.QuestionnaireRepository
import de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

object LoadQuestionnaireUseCase {

    private var job: Job? = null

    //region Public
    suspend fun loadQuestionnaire(
        questionnaireRepository: QuestionnaireRepository,
        questionnaire: String,
        onDataAvailable: (data: Questionnaire) -> Unit
    ) {
        // Each call cancels and replaces the shared job, so removeSubscription cancels the current load.
        job?.cancel()
        job = Job()
        val currentJob = job ?: return
        // The job is the parent of this context, so cancelling it stops both children; withContext
        // returns only after both have finished.
        withContext(Dispatchers.IO + currentJob) {
            async {
                questionnaireRepository
                    .getQuestions(questionnaire)
                    .collectLatest { onDataAvailable(it) }
            }
            async {
                questionnaireRepository.loadQuestions(questionnaire)
            }
        }
    }

    fun removeSubscription() {
        job?.cancel()
        job = null
    }
    //endregion
}

/*
 * Holds the state of a quality protocol questionnaire for one event as three nested lists plus a
 * list of answers, all exposed as LiveData. loadQuestions fetches the event, picks the
 * questionnaire by the event's category and maps it into top-level entries. loadSubGroups then
 * copies one entry's subgroups for editing, and loadSubGroupQuestions copies one subgroup's
 * questions. Edits flow back upward: onConfirmSubgroupQuestion writes the question list into its
 * subgroup, and onConfirmGroupQuestion writes the subgroups into their top-level entry and merges
 * their answers into the answers list. Each level is cleared on close, so the next open starts
 * from fresh copies.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion
import de.valvonor.kuechen.core.modules.questionnaire.QuestionnaireRepository
import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.core.modules.questionnaire.data.Question
import de.valvonor.kuechen.core.modules.questionnaire.data.QuestionItem
import de.valvonor.kuechen.core.modules.questionnaire.data.QuestionTypeSet
import de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire
import de.valvonor.kuechen.core.modules.questionnaire.data.QuestionnaireGroup
import de.valvonor.kuechen.core.modules.questionnaire.data.QuestionnaireSubGroup
import de.valvonor.kuechen.core.modules.questionnaire.data.SubGroupPresentationData
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.usecase.LoadQuestionnaireUseCase
import de.valvonor.kuechen.utils.extensions.launchIO

/**
 * Answers saved on TaskRepository.activeGraphTask are read in two places: to seed the answers list
 * and to prefill every question mapped in onQuestionnaire.
 */
class QualityProtocolViewModel(
    private val questionnaireRepository: QuestionnaireRepository,
    private val eventsRepository: EventsRepository
) : BaseViewModel() {

    /**
     * Raw questionnaire last passed to onQuestionnaire; clearViewModelData resets it to null.
     */
    private var questionnaire: Questionnaire? = null

    /**
     * Top-level list with one entry per questionnaire item, matched to groups by their sorting
     * value.
     */
    private val questionnaireMLD = MutableLiveData<MutableList<GeneralQuestionPresentationData>>()
    val questionnaireLD = questionnaireMLD.toLiveData()

    /**
     * Editable copies of the subgroups of the group currently open; a non-empty value blocks
     * loadSubGroups until onCloseBottomSheet empties it.
     */
    private val groupMLD = MutableLiveData<List<SubGroupPresentationData>>()
    val groupLD = groupMLD.toLiveData()

    /**
     * Copies of the questions of the subgroup currently open, which are edited here before being
     * confirmed back into groupMLD.
     */
    private val subGroupsMLD = MutableLiveData<List<GeneralQuestionPresentationData>>()
    val subGroupsLD = subGroupsMLD.toLiveData()

    /**
     * toMutableList gives this LiveData its own list, so the in-place edits made later do not
     * change the task's list.
     */
    private val answeredQuestionsMLD = MutableLiveData(
        TaskRepository.activeGraphTask.value?.answeredQuestions?.toMutableList() ?: mutableListOf()
    )
    val answeredQuestionsLD = answeredQuestionsMLD.toLiveData()

    fun loadQuestions(eventId: String) {
        // Skips reloading once a questionnaire is shown; after clearViewModelData empties the
        // list, a new load runs again.
        if (questionnaireLD.value?.isNotEmpty() == true) return

        viewModelScope.launchIO {
            val event = eventsRepository.getSingleEvent(eventId) ?: return@launchIO
            // An event without properties or category falls back to the assembly questionnaire; an
            // unknown event id loads nothing.
            val questionnaireCategory = event.properties?.category ?: EventCategory.ASSEMBLY

            LoadQuestionnaireUseCase.loadQuestionnaire(questionnaireRepository, questionnaireCategory.getQuestionnaire()) {
                onQuestionnaire(it)
            }
        }
    }

    fun invalidateQuestionnaire(questionnaire: MutableList<GeneralQuestionPresentationData>) = emitLD(questionnaireMLD, questionnaire)

    /**
     * Upserts one answer by questionUuid and copies its values onto the matching top-level entry,
     * if there is one.
     */
    fun updateAnsweredQuestion(answeredQuestion: AnsweredQuestion) {
        val answeredQuestionsState: MutableList<AnsweredQuestion>? = answeredQuestionsMLD.value
        answeredQuestionsState
            ?.apply {
                // The list held by answeredQuestionsMLD is edited in place; the first entry with
                // the same questionUuid is replaced, otherwise the answer is appended.
                if (answeredQuestionsState.any { it.questionUuid == answeredQuestion.questionUuid }) {
                    val index = answeredQuestionsState.indexOfFirst { question ->
                        question.questionUuid == answeredQuestion.questionUuid
                    }
                    answeredQuestionsState[index] = answeredQuestion
                } else {
                    answeredQuestionsState.add(answeredQuestion)
                }
            }
        // If the answers list was null, the new answer is not kept and an empty list is emitted.
        emitLD(answeredQuestionsMLD, answeredQuestionsState ?: mutableListOf())

        val currentQuestionnaire: MutableList<GeneralQuestionPresentationData> = questionnaireMLD.value ?: mutableListOf()

        // Only top-level entries that carry a questionUuid can match, which holds for groups with
        // exactly one subgroup; otherwise the method returns here.
        val questionnaireQuestion: GeneralQuestionPresentationData = currentQuestionnaire
            .indexOfLast { question -> question.questionUuid == answeredQuestion.questionUuid }
            .takeIf { question -> question != -1 }
            ?.let { index -> currentQuestionnaire[index] }
            ?: return

        // These assignments change the entry in place; the questionnaire is re-emitted only in the
        // isError branch below.
        questionnaireQuestion.commentValue = answeredQuestion.commentValue
        questionnaireQuestion.selectedAnswerValue = answeredQuestion.selectedAnswerValue
        questionnaireQuestion.selectedAnswer = answeredQuestion.selectedAnswerIndex

        // The flagged entry is swapped for an unflagged copy so observers see a changed item and
        // clear the error display.
        if (questionnaireQuestion.isError) {
            currentQuestionnaire[currentQuestionnaire.indexOfLast { question -> question.questionUuid == answeredQuestion.questionUuid }] =
                questionnaireQuestion.copy(isError = false)
            invalidateQuestionnaire(currentQuestionnaire)
        }
    }

    fun loadSubGroups(sorting: Int) {
        if (groupMLD.value?.isNotEmpty() == true) return

        // Takes the first entry whose sorting matches, e.g. sorting 3 opens the group mapped from
        // the item with sorting 3.
        val questionListItem = questionnaireMLD.value?.firstOrNull { it.sorting == sorting } ?: return

        // Both the subgroups and their question entries are copied, so edits in the sheet leave
        // the top-level entry untouched until onConfirmGroupQuestion.
        val subGroupCopy = mutableListOf<SubGroupPresentationData>().apply {
            addAll(
                questionListItem.subGroups.map {
                    it.copy(questionnaire = mutableListOf<GeneralQuestionPresentationData>().apply { addAll(it.questionnaire.map { entry -> entry.copy() }) })
                }
            )
        }

        emitLD(groupMLD, subGroupCopy)
    }

    fun loadSubGroupQuestions(title: String) {
        val subGroups = groupMLD.value ?: return
        // Picks the first subgroup with this title; an unknown title or no open group leaves the
        // question list unchanged.
        val subGroupCopy = subGroups.firstOrNull { it.title == title } ?: return
        val questionnaire = mutableListOf<GeneralQuestionPresentationData>().apply { addAll(subGroupCopy.questionnaire.map { it.copy() }) }
        emitLD(subGroupsMLD, questionnaire)
    }

    private fun onQuestionnaire(questionnaire: Questionnaire?) {
        this.questionnaire = questionnaire

        val answeredQuestions = answeredQuestionsMLD.value

        // Reseeds the answers list from the active task only when it is null or empty, for example
        // after clearViewModelData.
        if (answeredQuestions.isNullOrEmpty()) {
            emitLD(answeredQuestionsMLD, TaskRepository.activeGraphTask.value?.answeredQuestions?.toMutableList() ?: mutableListOf())
        }

        val allQuestionTypes = questionnaire?.typeSet
        val mappedQuestions = mutableListOf<GeneralQuestionPresentationData>()
        val questionsWithTypeSet: List<QuestionItem> = questionnaire?.items.orEmpty()

        questionsWithTypeSet.forEach { question: QuestionItem ->
            val group: QuestionnaireGroup = question.group

            var questionSet: QuestionTypeSet? = null
            val uuid: String?
            val subGroups: List<QuestionnaireSubGroup>
            // A group with exactly one subgroup is shown as a single question: the first question
            // of that subgroup supplies the uuid and type set, and no subgroup list is built. The
            // first call needs that subgroup to hold at least one question and a type set with a
            // matching id.
            if (group.subGroups.count() == 1) {
                val onlySubGroupQuestion: Question = group.subGroups.first().questionnaire.first()
                questionSet = allQuestionTypes?.first { typeSet -> typeSet.uuid == onlySubGroupQuestion.typeSetId }
                uuid = onlySubGroupQuestion.uuid
                subGroups = emptyList()
            } else {
                // With zero or several subgroups the entry has no own uuid and is answered only
                // through its subgroups.
                uuid = null
                subGroups = group.subGroups
            }

            // Prefill values come from the task's saved answers, not from answeredQuestionsMLD.
            val answeredQuestion: AnsweredQuestion? = TaskRepository.activeGraphTask.value?.answeredQuestions?.firstOrNull { answeredQuestion ->
                answeredQuestion.questionUuid == uuid
            }

            // Each subgroup question is answered once it has either a selected index or a comment.
            // A subgroup counts as answered when all its questions are, so an empty subgroup
            // counts as answered.
            val subGroupItems: List<SubGroupPresentationData> = subGroups.map {
                val subGroupQuestions = it.questionnaire.map { subGroupQuestion ->
                    val answeredQuestionItem: AnsweredQuestion? = TaskRepository.activeGraphTask.value?.answeredQuestions?.firstOrNull { answeredQuestion ->
                        answeredQuestion.questionUuid == subGroupQuestion.uuid
                    }

                    // the type set found last here is also used for the group entry below
                    questionSet = allQuestionTypes?.first { typeSet -> typeSet.uuid == subGroupQuestion.typeSetId }

                    GeneralQuestionPresentationData(
                        false,
                        question.sorting,
                        null,
                        false,
                        emptyList(),
                        subGroupQuestion.uuid,
                        questionSet?.uuid,
                        questionSet?.title,
                        questionSet?.type,
                        questionSet?.commentTitle,
                        questionSet?.answerValueSet,
                        answeredQuestionItem?.selectedAnswerIndex,
                        answeredQuestionItem?.selectedAnswerValue,
                        answeredQuestionItem?.commentValue,
                        isAnswered = answeredQuestionItem?.selectedAnswerIndex != null || answeredQuestionItem?.commentValue != null
                    )
                }
                SubGroupPresentationData(
                    it.title,
                    group.description,
                    subGroupQuestions,
                    subGroupQuestions.all { q -> q.isAnswered }
                )
            }

            // For a group with two subgroups, one fully answered and one with an open question,
            // isAnswered is false; a group with no subgroups gets true because all on an empty
            // list is true.
            mappedQuestions.add(
                GeneralQuestionPresentationData(
                    group.isExpandable,
                    question.sorting,
                    group.name,
                    group.required,
                    subGroupItems,
                    uuid,
                    questionSet?.uuid,
                    questionSet?.title,
                    questionSet?.type,
                    questionSet?.commentTitle,
                    questionSet?.answerValueSet,
                    answeredQuestion?.selectedAnswerIndex,
                    answeredQuestion?.selectedAnswerValue,
                    answeredQuestion?.commentValue,
                    isAnswered = if (uuid != null) answeredQuestion?.selectedAnswerIndex != null || answeredQuestion?.commentValue != null else subGroupItems.all { it.isAnswered }
                )
            )
        }

        emitLD(questionnaireMLD, mappedQuestions)
    }

    fun onCloseBottomSheet() {
        // Emptying the group list also re-enables loadSubGroups for the next group.
        emitLD(groupMLD, emptyList())
    }

    fun onBackFromSubgroupQuestions() {
        emitLD(subGroupsMLD, mutableListOf())
    }

    /**
     * Writes the edited question list back into the subgroup with this title and closes the
     * question view.
     */
    fun onConfirmSubgroupQuestion(title: String) {
        val subGroupQuestions = subGroupsMLD.value ?: run {
            onBackFromSubgroupQuestions()
            return
        }

        // Stricter than the check in onQuestionnaire: a radio question needs a selected answer and
        // a text question needs a comment, so a radio question holding only a comment counts as
        // open; all other types pass.
        val allSubGroupQuestionsAnswered: Boolean = subGroupQuestions.all {
            when {
                it.type?.isRadioType() == true && it.selectedAnswer == null -> false
                it.type?.isTextType() == true && it.commentValue == null -> false
                else -> true
            }
        }

        // If no group is open, the group list becomes empty.
        val subGroupsCopy = mutableListOf<SubGroupPresentationData>().apply {
            addAll(
                groupMLD.value?.map { item ->
                    if (item.title == title) {
                        item.copy(questionnaire = subGroupQuestions, isAnswered = allSubGroupQuestionsAnswered)
                    } else {
                        item.copy()
                    }
                }.orEmpty()
            )
        }
        emitLD(groupMLD, subGroupsCopy)

        onBackFromSubgroupQuestions()
    }

    /**
     * Writes the open subgroups back into every top-level entry with this sorting, then stores
     * their answers and closes the sheet.
     */
    fun onConfirmGroupQuestion(sorting: Int) {
        val groupQuestions = groupMLD.value ?: run {
            onCloseBottomSheet()
            return
        }

        val allQuestionsInGroupAnswered = groupQuestions.all { item: SubGroupPresentationData -> item.isAnswered }

        val questionsCopy = mutableListOf<GeneralQuestionPresentationData>().apply {
            // groupLD.value is the same list as groupQuestions, read a second time.
            addAll(questionnaireLD.value?.map { item -> if (item.sorting == sorting) item.copy(subGroups = groupLD.value.orEmpty(), isAnswered = allQuestionsInGroupAnswered) else item.copy() }.orEmpty())
        }

        emitLD(questionnaireMLD, questionsCopy)

        val answeredQuestionsState = answeredQuestionsMLD.value

        // Only subgroup questions are merged here; single-question groups reach the answers list
        // through updateAnsweredQuestion.
        groupQuestions.forEach { group ->
            group.questionnaire.forEach { question ->
                val questionUuid = question.questionUuid
                when {
                    // return@forEach leaves the inner loop's lambda, so it skips only this
                    // question: one with neither answer nor comment, or one without a uuid.
                    question.selectedAnswer == null && question.commentValue == null -> return@forEach
                    questionUuid == null || answeredQuestionsState == null -> return@forEach
                    else -> {
                        val answer = AnsweredQuestion(
                            questionUuid,
                            question.setTypeUuid,
                            question.selectedAnswer,
                            question.selectedAnswerValue,
                            question.commentValue
                        )
                        val index = answeredQuestionsState.indexOfFirst { it.questionUuid == questionUuid }
                        // The upsert keys on questionUuid, so confirming the same group twice
                        // replaces earlier answers instead of adding duplicates.
                        if (index == -1) answeredQuestionsState.add(answer) else answeredQuestionsState[index] = answer
                    }
                }
            }
        }

        // answeredQuestionsState is the list held by answeredQuestionsMLD, so the changes above
        // change it directly; this emit notifies observers.
        emitLD(answeredQuestionsMLD, answeredQuestionsState ?: mutableListOf())

        onCloseBottomSheet()
    }

    fun clearViewModelData() {
        // Resets every list and detaches from the use case, so a later loadQuestions fetches anew
        // and reseeds answers from the active task.
        emitLD(answeredQuestionsMLD, mutableListOf())
        emitLD(questionnaireMLD, mutableListOf())
        emitLD(groupMLD, listOf())
        emitLD(subGroupsMLD, mutableListOf())
        questionnaire = null

        LoadQuestionnaireUseCase.removeSubscription()
    }

}

package de.valvonor.kuechen.core.modules.questionnaire.data

/** Combined data class for both questions and question groups.
 * The properties have various degrees of optionality.
 */
data class GeneralQuestionPresentationData(
    /** Can be one of two:
     * 1. It is a question group. Question groups have further questions in them as subgroups.
     * 2. It is a single question.
     */
    val isGroup: Boolean, // Has false if this is a single question and true if this is a group question

    val sorting: Int, // How this question relates to others

    val groupName: String?, // If this question is a group question, this holds the group name

    /** Is this question a required one? */
    val required: Boolean, // this is a required question

    /** If this is a group question, then it may have individual questions. */
    val subGroups: List<SubGroupPresentationData> = emptyList(),

    /** The question ID */
    val questionUuid: String? = null,

    val setTypeUuid: String? = null,

    /** The question text */
    val question: String? = null,

    /** The question type */
    val type: QuestionType? = null,

    /** Is the text title for a comment */
    val commentTitle: String? = null,

    /** Answer values.*/
    val answerValueSet: List<String>? = null,

    /** The selected answer */
    var selectedAnswer: Int? = null,

    /** The value of the selected answer */
    var selectedAnswerValue: String? = null,

    /** A comment for the question */
    var commentValue: String? = null,

    var isError: Boolean = false, // Tells us if this question contains an error

    /** Whether this question has already been answered or not */
    val isAnswered: Boolean = false
)

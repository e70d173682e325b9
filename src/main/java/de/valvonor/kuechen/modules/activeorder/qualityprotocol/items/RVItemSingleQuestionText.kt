/*
 * Reuses the radio-question layout to show a free-text question and reports each note edit through
 * an optional callback. bindData hides both answer rows, their dividers and the question title,
 * and shows the question text as the note title instead. Unlike the radio item, its watcher does
 * not write the edited text back into data.commentValue.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion
import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.databinding.RvItemSingleQuestionRadioBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemSingleQuestionText(
    content: GeneralQuestionPresentationData,
    private val onQuestionAction: ((AnsweredQuestion) -> Unit)? = null,
) : BaseRecyclerViewItem<GeneralQuestionPresentationData>(content) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<GeneralQuestionPresentationData, *> =
        SingleQuestionTextVH(view, onQuestionAction)

    /**
     * This is the radio item's layout; bindData hides the parts that a text question doesn't use.
     */
    override fun getLayoutId(): Int = R.layout.rv_item_single_question_radio

    inner class SingleQuestionTextVH(
        view: View,
        val onQuestionAction: ((AnsweredQuestion) -> Unit)?,
    ) : BaseRecyclerViewHolder<GeneralQuestionPresentationData, RvItemSingleQuestionRadioBinding>(
        view,
        RvItemSingleQuestionRadioBinding::bind
    ) {

        private var noteWatcher: TextWatcher? = null

        override fun bindData(data: GeneralQuestionPresentationData) {
            binding.apply {
                flFirstAnswer.isGone = true
                flSecondAnswer.isGone = true
                tvQuestion.isGone = true
                dividerFirstAnswer.isGone = true
                dividerSecondAnswer.isGone = true
                // The question text is shown as the note title because tvQuestion is hidden above.
                tvNoteTitle.text = data.question
                // The old watcher is removed before setText, and the new one is added after it, so
                // restoring the note does not count as an edit.
                etNote.removeTextChangedListener(noteWatcher)
                etNote.setText(data.commentValue ?: "")
                noteWatcher = object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // With no callback an edit does nothing. If questionUuid is null, the
                        // elvis return exits afterTextChanged before any AnsweredQuestion is
                        // built. The answer fields pass on data's stored selection unchanged.
                        onQuestionAction?.invoke(
                            AnsweredQuestion(
                                data.questionUuid ?: return,
                                data.setTypeUuid,
                                data.selectedAnswer,
                                data.selectedAnswerValue,
                                s.toString()
                            )
                        )
                    }
                }
                // A rebind reads data.commentValue again, and this watcher does not update that
                // field.
                etNote.addTextChangedListener(noteWatcher)
            }
        }
    }
}

/*
 * Shows one questionnaire question as a list item with two mutually exclusive answers and an
 * optional note field, and reports choices and note edits through onQuestionAction as an
 * AnsweredQuestion. The item supplies the layout and builds the view holder. bindData restores
 * checked state and text from GeneralQuestionPresentationData while the listeners are detached,
 * then attaches new listeners that capture that bind's data. Note edits are also written into
 * data.commentValue, so a later answer choice carries the current note.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion
import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.core.utils.extensions.getFirstAnswer
import de.valvonor.kuechen.core.utils.extensions.getSecondAnswer
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemSingleQuestionRadioBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemSingleQuestionRadio(
    content: GeneralQuestionPresentationData,
    private val onQuestionAction: (AnsweredQuestion) -> Unit,
) : BaseRecyclerViewItem<GeneralQuestionPresentationData>(content) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<GeneralQuestionPresentationData, *> =
        SingleQuestionRadioVH(view, onQuestionAction)

    override fun getLayoutId(): Int = R.layout.rv_item_single_question_radio

    inner class SingleQuestionRadioVH(
        view: View,
        val onQuestionAction: (AnsweredQuestion) -> Unit,
    ) : BaseRecyclerViewHolder<GeneralQuestionPresentationData, RvItemSingleQuestionRadioBinding>(
        view,
        RvItemSingleQuestionRadioBinding::bind
    ) {

        /**
         * Resolved once per holder; each bind picks one of the two colors, so a recycled holder
         * never keeps the previous question's error color.
         */
        private val normalColor = getColor(R.color.black)
        private val errorColor = getColor(R.color.error)

        /** The note watcher of the last bind, taken off before the next so it can't report stale data. */
        private var noteWatcher: TextWatcher? = null

        override fun bindData(data: GeneralQuestionPresentationData) {

            binding.apply {
                // Taps anywhere on an answer row are forwarded to its radio button, so they run
                // through the same checked-change listener as a direct tap.
                flFirstAnswer.setOnClickListener {
                    rbFirstAnswer.performClick()
                }
                flSecondAnswer.setOnClickListener {
                    rbSecondAnswer.performClick()
                }
                // Detach the listener so restoring the checked state doesn't report an answer
                rbFirstAnswer.setOnCheckedChangeListener(null)
                // selectedAnswer 0 checks the first button and 1 checks the second; null or any
                // other value leaves this button unchecked.
                rbFirstAnswer.isChecked = data.selectedAnswer != null && data.selectedAnswer == 0
                // Each listener sets the other button to the opposite state, which keeps the pair
                // exclusive. Tapping the second button runs its listener with true, which unchecks
                // the first; the first listener then runs with false and returns early, so only
                // index 1 is reported.
                rbFirstAnswer.setOnCheckedChangeListener { _, isChecked ->
                    rbFirstAnswer.isChecked = isChecked
                    rbSecondAnswer.isChecked = !isChecked
                    if (!isChecked) return@setOnCheckedChangeListener
                    onQuestionAction.invoke(
                        AnsweredQuestion(
                            data.questionUuid ?: return@setOnCheckedChangeListener,
                            data.setTypeUuid,
                            0,
                            data.getFirstAnswer(),
                            data.commentValue
                        )
                    )
                }
                rbSecondAnswer.setOnCheckedChangeListener(null)
                rbSecondAnswer.isChecked = data.selectedAnswer != null && data.selectedAnswer == 1
                rbSecondAnswer.setOnCheckedChangeListener { _, isChecked ->
                    rbFirstAnswer.isChecked = !isChecked
                    rbSecondAnswer.isChecked = isChecked
                    if (!isChecked) return@setOnCheckedChangeListener
                    onQuestionAction.invoke(
                        AnsweredQuestion(
                            data.questionUuid ?: return@setOnCheckedChangeListener,
                            data.setTypeUuid,
                            1,
                            data.getSecondAnswer(),
                            data.commentValue
                        )
                    )
                }
                tvFirstAnswer.text = data.getFirstAnswer()
                tvSecondAnswer.text = data.getSecondAnswer()
                tvQuestion.text = data.question
                // The color is set on every bind so a cleared error resets the question text to
                // the normal color.
                tvQuestion.setTextColor(if (data.isError) errorColor else normalColor)
                if (data.commentTitle != null) {
                    tvNoteTitle.text = data.commentTitle
                    textField.isVisible = true
                    // This must happen before setText, and the new watcher is added only after it,
                    // so restoring the note is not reported as an edit.
                    etNote.removeTextChangedListener(noteWatcher)
                    etNote.setText(data.commentValue ?: "")
                    noteWatcher = object : TextWatcher {

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            // Written back so the radio listeners, which read data.commentValue,
                            // send the note as currently typed.
                            data.commentValue = s.toString()
                            data.questionUuid?.let {
                                // The answer index and value come from the selection stored in
                                // data, while the note is the freshly edited text.
                                onQuestionAction.invoke(
                                    AnsweredQuestion(
                                        it,
                                        data.setTypeUuid,
                                        data.selectedAnswer,
                                        data.selectedAnswerValue,
                                        s.toString()
                                    )
                                )
                            }
                        }

                    }
                    etNote.addTextChangedListener(noteWatcher)
                    tvNoteTitle.isVisible = true
                } else {
                    // Without a comment title, both the note field and its title are hidden.
                    textField.isGone = true
                    tvNoteTitle.isGone = true
                }

            }
        }
    }

}

/*
 * Binds a two-option radio question of a subgroup and writes every choice and note edit straight
 * into the bound GeneralQuestionPresentationData. bindData first fills the views from the data
 * with all listeners off, then installs the listeners, so that only user actions change the data.
 * The holder's TextWatcher reads the holder's current data when it fires, so note edits always
 * land in the question that is bound at that moment.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.subgroup.items

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.core.utils.extensions.getFirstAnswer
import de.valvonor.kuechen.core.utils.extensions.getSecondAnswer
import de.valvonor.kuechen.databinding.RvItemSingleQuestionRadioBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

/**
 * Radio question of a subgroup (its question is the header above it). The answer is written into the
 * question itself, which the view model reads when the subgroup is confirmed.
 */
class RVItemSubGroupQuestion(
    content: GeneralQuestionPresentationData,
) : BaseRecyclerViewItem<GeneralQuestionPresentationData>(content) {

    override fun getLayoutId(): Int = R.layout.rv_item_single_question_radio

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<GeneralQuestionPresentationData, *> =
        SubGroupQuestionVH(view)

    inner class SubGroupQuestionVH(view: View) :
        BaseRecyclerViewHolder<GeneralQuestionPresentationData, RvItemSingleQuestionRadioBinding>(
            view,
            RvItemSingleQuestionRadioBinding::bind
        ) {

        // Made once per holder and kept across rebinds; commentValue is replaced by the whole
        // field text after each change, not by the changed part only.
        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                data?.commentValue = s.toString()
            }
        }

        override fun bindData(data: GeneralQuestionPresentationData) {
            binding.apply {
                tvQuestion.isGone = true
                tvFirstAnswer.text = data.getFirstAnswer()
                tvSecondAnswer.text = data.getSecondAnswer()
                // Taps on the surrounding frames are passed to the radio buttons, so the whole row
                // acts as the button and the same checked-change listeners run.
                flFirstAnswer.setOnClickListener { rbFirstAnswer.performClick() }
                flSecondAnswer.setOnClickListener { rbSecondAnswer.performClick() }
                // The listeners are cleared before isChecked is set, so restoring the stored
                // choice on a recycled holder cannot fire the listeners of the question it showed
                // before and overwrite that question's answer.
                rbFirstAnswer.setOnCheckedChangeListener(null)
                rbSecondAnswer.setOnCheckedChangeListener(null)
                // selectedAnswer 0 checks the first button and 1 the second; any other value
                // leaves both unchecked.
                rbFirstAnswer.isChecked = data.selectedAnswer == 0
                rbSecondAnswer.isChecked = data.selectedAnswer == 1
                // Each listener unchecks the other button itself. That fires the other listener
                // with isChecked false, which the if ignores, so the two never call each other in
                // a loop.
                rbFirstAnswer.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        rbSecondAnswer.isChecked = false
                        // The index and the shown answer text are stored together, so the two
                        // always describe the same choice.
                        data.selectedAnswer = 0
                        data.selectedAnswerValue = data.getFirstAnswer()
                    }
                }
                rbSecondAnswer.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        rbFirstAnswer.isChecked = false
                        data.selectedAnswer = 1
                        data.selectedAnswerValue = data.getSecondAnswer()
                    }
                }
                // The note field appears only when the question has a comment title.
                textField.isGone = data.commentTitle == null
                tvNoteTitle.isGone = data.commentTitle == null
                tvNoteTitle.text = data.commentTitle
                // The watcher is detached while the stored comment is loaded, so loading does not count as an edit.
                etNote.removeTextChangedListener(textWatcher)
                // A missing comment shows as an empty field, and because the watcher is off here,
                // commentValue stays null until the user types.
                etNote.setText(data.commentValue ?: "")
                etNote.addTextChangedListener(textWatcher)
            }
        }
    }
}

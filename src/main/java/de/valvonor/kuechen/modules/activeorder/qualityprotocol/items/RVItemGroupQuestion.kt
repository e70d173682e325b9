/*
 * Recycler row for a question group that shows the group name and an answered marker. On click it
 * passes the item's sorting value and group name to the callback that the factory supplied.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.items

import android.view.View
import androidx.core.view.isVisible
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.databinding.RvItemGroupQuestionBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemGroupQuestion(
    content: GeneralQuestionPresentationData,
    private val onGroupAction: (groupId: Int?, groupName: String) -> Unit,
) : BaseRecyclerViewItem<GeneralQuestionPresentationData>(content) {
    override fun getLayoutId() = R.layout.rv_item_group_question

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<GeneralQuestionPresentationData, *> = SingleQuestionRadioVH(view, onGroupAction)
    inner class SingleQuestionRadioVH(
        view: View,
        private val onGroupAction: (groupId: Int?, groupName: String) -> Unit,
    ) : BaseRecyclerViewHolder<GeneralQuestionPresentationData, RvItemGroupQuestionBinding>(view, RvItemGroupQuestionBinding::bind) {
        override fun bindData(data: GeneralQuestionPresentationData) = with(binding) {
            tvGroup.text = data.groupName
            // A false isAnswered hides the marker, so recycled rows do not keep stale markers.
            ivIsAnswered.isVisible = data.isAnswered
            root.setOnClickListener {
                // The sorting value, which may be null, is sent as the group id. A null group name
                // is sent as an empty string, so the callback always gets a non-null name, unlike
                // the sub-group row, which skips the call.
                onGroupAction.invoke(data.sorting, data.groupName ?: "")
            }
        }
    }
}

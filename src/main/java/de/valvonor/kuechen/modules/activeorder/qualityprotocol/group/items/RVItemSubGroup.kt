/*
 * Recycler row for one sub-group that shows its title and an answered marker, and reports the
 * title to a callback when the row is clicked. The item passes its callback into each view holder
 * it creates, so every holder calls the same function the factory supplied.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.group.items

import android.view.View
import androidx.core.view.isVisible
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.questionnaire.data.SubGroupPresentationData
import de.valvonor.kuechen.databinding.RvItemGroupQuestionBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemSubGroup(
    content: SubGroupPresentationData,
    private val onSubGroupAction: (subGroupName: String) -> Unit,
) : BaseRecyclerViewItem<SubGroupPresentationData>(content) {
    override fun getLayoutId() = R.layout.rv_item_group_question

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<SubGroupPresentationData, *> = SingleQuestionRadioVH(view, onSubGroupAction)
    inner class SingleQuestionRadioVH(
        view: View,
        private val onSubGroupAction: (subGroupName: String) -> Unit,
    ) : BaseRecyclerViewHolder<SubGroupPresentationData, RvItemGroupQuestionBinding>(view, RvItemGroupQuestionBinding::bind) {
        override fun bindData(data: SubGroupPresentationData) = with(binding) {
            tvGroup.text = data.title
            // Setting isVisible to false hides the marker, so a recycled row never keeps a
            // previous row's marker.
            ivIsAnswered.isVisible = data.isAnswered
            // The listener is set again on each bind, so a recycled row reports the title it
            // currently shows. A null title makes the click do nothing.
            root.setOnClickListener {
                data.title?.let {
                    onSubGroupAction.invoke(it)
                }
            }
        }
    }
}

/*
 * Wraps an EventDetailsTitleTextWithCheckbox as a recycler item whose view holder binds it into
 * rv_item_event_title_text. Binding sets the title and content texts. When a listener exists, it
 * also shows a checkbox whose changes are written back into the data object, so a rebound row
 * restores its state.
 */
package de.valvonor.kuechen.modules.activeorder.items

import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemEventTitleTextBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventTitleTextWithCheckbox(content: EventDetailsTitleTextWithCheckbox) :
    BaseRecyclerViewItem<EventDetailsTitleTextWithCheckbox>(content) {
    override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventDetailsTitleTextWithCheckbox, *> =
        EventTitleTextWithCheckboxVH(view)

    override fun getLayoutId(): Int = R.layout.rv_item_event_title_text

    inner class EventTitleTextWithCheckboxVH(view: View) :
        BaseRecyclerViewHolder<EventDetailsTitleTextWithCheckbox, RvItemEventTitleTextBinding>(
            view, RvItemEventTitleTextBinding::bind
        ) {
        override fun bindData(data: EventDetailsTitleTextWithCheckbox) {
            binding.run {
                tvContent.text = data.content
                tvTitle.text = data.title
            }

            // Without a listener, only the two texts are bound and the checkbox is hidden.
            if (data.listener == null) {
                binding.checkbox.visibility = View.GONE
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.root.setOnClickListener(null)
                return
            }
            binding.checkbox.visibility = View.VISIBLE
            // The old change listener is removed before isChecked is set, so restoring state on a
            // recycled view does not fire a callback belonging to previous data.
            binding.checkbox.setOnCheckedChangeListener(null)

            binding.checkbox.isChecked = data.isChecked
            // The listener is called once on every bind with the current state, even when the
            // state did not change.
            data.listener.invoke(data.isChecked)

            // Tapping anywhere on the row toggles the checkbox, which then runs the change
            // listener set below.
            binding.root.setOnClickListener {
                binding.checkbox.performClick()
            }

            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                data.isChecked = isChecked
                data.listener.invoke(isChecked)
            }
        }
    }
}

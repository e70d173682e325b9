/*
 * Shows one document type as a row with a label and radio button. The checked state comes from
 * DocumentType.isSelected, and a choice is reported through the callback as a copy marked
 * selected.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments.preview.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.document.data.DocumentType
import de.valvonor.kuechen.databinding.RvItemDocumentTypeBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemDocumentType(
    contact: DocumentType,
    private val onDocumentTypeClick: (DocumentType) -> Unit
) : BaseRecyclerViewItem<DocumentType>(contact) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<DocumentType, *> {
        return EventContactVH(view, onDocumentTypeClick)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_document_type
    }

    inner class EventContactVH(
        view: View,
        private val onDocumentTypeClick: (DocumentType) -> Unit
    ) : BaseRecyclerViewHolder<DocumentType, RvItemDocumentTypeBinding>(view, RvItemDocumentTypeBinding::bind) {
        override fun bindData(data: DocumentType) {
            with(binding) {
                tvDocumentType.text = data.name
                // The listener is cleared before isChecked is set so that restoring state on a
                // recycled view does not fire a callback left from an earlier row.
                radioButton.setOnCheckedChangeListener(null)
                radioButton.isChecked = data.isSelected

                if (!radioButton.isChecked) {
                    radioButton.setOnCheckedChangeListener { _, _ ->
                        onDocumentTypeClick(data.copy().apply { isSelected = true })
                    }
                    // A tap anywhere on the row clicks the unchecked radio button, which checks it
                    // and so fires the change listener above.
                    root.setOnClickListener { radioButton.performClick() }
                }
            }
        }
    }
}

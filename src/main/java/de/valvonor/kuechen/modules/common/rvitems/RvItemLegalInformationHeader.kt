/*
 * Shows one LegalInformationHeader as a recycler row using the terms-and-conditions header layout.
 * It follows the same shape as the body row: getLayoutId picks the layout, getViewHolder wraps the
 * view, and bindData writes the value.
 */
package de.valvonor.kuechen.modules.common.rvitems

import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformationHeader
import de.valvonor.kuechen.databinding.RvItemActiveOrderTermsAndConditionsHeaderBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemLegalInformationHeader(data: LegalInformationHeader) :
    BaseRecyclerViewItem<LegalInformationHeader>(data) {

    override fun getViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_active_order_terms_and_conditions_header
    }

    inner class ViewHolder(view: View) : BaseRecyclerViewHolder<LegalInformationHeader,RvItemActiveOrderTermsAndConditionsHeaderBinding>(view, RvItemActiveOrderTermsAndConditionsHeaderBinding::bind) {
        override fun bindData(data: LegalInformationHeader) {
            binding.run {
                // The header's value goes straight into tvHeader with no formatting; an empty
                // value leaves the row blank.
                tvHeader.setText(data.value)
            }
        }
    }
}

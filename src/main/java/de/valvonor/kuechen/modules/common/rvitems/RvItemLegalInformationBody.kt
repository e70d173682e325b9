/*
 * Shows one LegalInformationBody as a recycler row using the terms-and-conditions body layout.
 * getViewHolder wraps the view in the inner holder, and bindData writes the data's value into the
 * row's text view.
 */
package de.valvonor.kuechen.modules.common.rvitems

import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformationBody
import de.valvonor.kuechen.databinding.RvItemActiveOrderTermsAndConditionsBodyBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemLegalInformationBody(data: LegalInformationBody) :
    BaseRecyclerViewItem<LegalInformationBody>(data) {

    override fun getViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_active_order_terms_and_conditions_body
    }

    inner class ViewHolder(view: View) : BaseRecyclerViewHolder<LegalInformationBody,RvItemActiveOrderTermsAndConditionsBodyBinding>(view, RvItemActiveOrderTermsAndConditionsBodyBinding::bind) {
        override fun bindData(data: LegalInformationBody) {
            binding.run {
                // The body layout names its text view tvHeader, the same name the header row uses,
                // so body text is bound through that view.
                tvHeader.setText(data.value)
            }
        }
    }
}

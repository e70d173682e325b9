/*
 * Shows a fixed placeholder row when the customer-service list is empty. The item takes Unit as
 * its value and names its own layout.
 */
package de.valvonor.kuechen.modules.home.items

import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemNoCustomerServicesBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEmptyCustomerService : BaseRecyclerViewItem<Unit>(Unit) {
    override fun getViewHolder(view: View): BaseRecyclerViewHolder<Unit, *> =
        EmptyCustomerServiceVH(view)

    override fun getLayoutId(): Int = R.layout.rv_item_no_customer_services

    inner class EmptyCustomerServiceVH(view: View) : BaseRecyclerViewHolder<Unit, RvItemNoCustomerServicesBinding>(
        view,
        RvItemNoCustomerServicesBinding::bind,
    ) {
        /**
         * There is nothing to bind, so the layout is shown just as it was inflated.
         */
        override fun bindData(data: Unit) {
        }
    }
}

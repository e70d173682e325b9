/*
 * Shows one string as the empty-state row of the service protocol list. Binding only writes that
 * string into the row's single text view.
 */
package de.valvonor.kuechen.modules.activeorder.serviceprotocol.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemServiceProtocolEmptyStateBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemServiceProtocolEmptyState(data: String) : BaseRecyclerViewItem<String>(data) {
  override fun getViewHolder(view: View) = ViewHolder(view)

  override fun getLayoutId(): Int =
    R.layout.rv_item_service_protocol_empty_state

  inner class ViewHolder(view: View) : BaseRecyclerViewHolder<String, RvItemServiceProtocolEmptyStateBinding>(view, RvItemServiceProtocolEmptyStateBinding::bind) {

    /**
     * Each rebind replaces the text, so a reused row never keeps an earlier message.
     */
    override fun bindData(data: String) {
      binding.tvEmptyStateText.text = data
    }
  }
}

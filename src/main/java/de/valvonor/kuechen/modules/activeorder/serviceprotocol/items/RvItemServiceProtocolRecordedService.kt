/*
 * Shows a RecordService as a row with its supplier, article type and model number, plus an edit
 * button. The click listener is set once per holder and reads the holder's data at tap time, so it
 * passes the currently shown service to the onEditServiceClick that the item was built with.
 */
package de.valvonor.kuechen.modules.activeorder.serviceprotocol.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.activeorder.data.RecordService
import de.valvonor.kuechen.databinding.RvItemServiceProtocolRecordedServiceBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemServiceProtocolRecordedService(
    data: RecordService,
    private val onEditServiceClick: (RecordService) -> Unit,
) : BaseRecyclerViewItem<RecordService>(data) {
    override fun getViewHolder(view: View) = ViewHolder(view)

    override fun getLayoutId(): Int =
        R.layout.rv_item_service_protocol_recorded_service

    inner class ViewHolder(view: View) : BaseRecyclerViewHolder<RecordService, RvItemServiceProtocolRecordedServiceBinding>(view, RvItemServiceProtocolRecordedServiceBinding::bind) {

        init {
            binding.btnEditService.setOnClickListener {
                // If no data is bound yet, data is null and the tap is ignored.
                data?.let { recordService -> onEditServiceClick.invoke(recordService) }
            }
        }

        override fun bindData(data: RecordService) {
            with(binding) {
                tvSupplier.text = data.supplier
                tvArticleName.text = data.articleType
                tvModelNumber.text = data.articleModel
            }
        }
    }
}

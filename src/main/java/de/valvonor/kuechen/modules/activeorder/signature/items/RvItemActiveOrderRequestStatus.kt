/*
 * Shows one transmission request and its outcome as a recycler row. While the response is still
 * null the row shows a spinner; once it arrives, it shows a checkmark for a SuccessResponse or an
 * error icon for anything else. The row label comes from the request: the transmitted steps for
 * BaseTransmitData, the first file name for DocumentUploadRequest, otherwise a dash placeholder.
 * Tapping a row whose response arrived but is not a success passes that label and response to the
 * caller's error-details callback. Pending and successful rows ignore taps.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

import android.view.View

import androidx.core.view.isVisible

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import de.valvonor.kuechen.core.modules.order.data.BaseTransmitData
import de.valvonor.kuechen.databinding.RvItemActiveOrderRequestStatusBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemActiveOrderRequestStatus(
    data: Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>,
    val onErrorDetailsClickListener: (name: String, details: GenericResponse<*, *>) -> Unit
) :
    BaseRecyclerViewItem<Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>>(
        data
    ) {

    override fun getLayoutId(): Int =
        R.layout.rv_item_active_order_request_status

    override fun getViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) :
        BaseRecyclerViewHolder<Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>, RvItemActiveOrderRequestStatusBinding>(
            view,
            RvItemActiveOrderRequestStatusBinding::bind
        ) {

        /**
         * Falls back to "------" when the request is another type, its data or steps are null, its
         * file list is empty, or the first file has no name.
         */
        private fun getRequestTypeText(data: Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>)
                : String =
            if (data.key is BaseTransmitData) {
                (data.key as? BaseTransmitData)?.data?.stepsBeingTransmitted ?: "------"
            } else if (data.key is DocumentUploadRequest) {
                (data.key as? DocumentUploadRequest)?.files?.firstOrNull()?.name ?: "------"
            } else "------"

        override fun bindData(
            data: Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>
        ) {
            binding.tvRequestType.text = getRequestTypeText(data)
            // A null response means the request is still in flight, so the spinner and the status
            // icon are always shown one at a time.
            binding.loading.isVisible = data.value == null
            binding.status.isVisible = data.value != null
            binding.status.setImageResource(
                if (data.value is SuccessResponse<*>) R.drawable.vd_checkmark
                else R.drawable.vd_error_outline
            )
        }

        init {
            // Set once per holder, the listener reads the holder's data at click time rather than
            // capturing an entry at construction.
            binding.root.setOnClickListener {
                // Only finished, non-successful responses open the error details
                data?.value?.takeIf { it !is SuccessResponse<*> }?.let {
                    onErrorDetailsClickListener.invoke(
                        getRequestTypeText(data!!),
                        it
                    )
                }
            }
        }
    }

}

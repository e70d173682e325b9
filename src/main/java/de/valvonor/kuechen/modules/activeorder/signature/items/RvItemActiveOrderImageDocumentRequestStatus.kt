/*
 * Shows one image upload as a square thumbnail tile with a status marker, built from a map entry
 * that pairs the request with its response, which is null while the upload is pending. The view
 * holder's click opens error details only for failed responses, and bindData loads the first
 * file's image and switches between the spinner and the status icon.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import de.valvonor.kuechen.databinding.RvItemActiveOrderImageDocumentRequestStatusBinding
import de.valvonor.kuechen.utils.extensions.postSafe
import de.valvonor.kuechen.utils.extensions.setLayoutSize
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemActiveOrderImageDocumentRequestStatus(
    data: Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>,
    val onErrorDetailsClickListener: (title: String, result: GenericResponse<*, *>) -> Unit,
) : BaseRecyclerViewItem<Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>>(data) {

    override fun getViewHolder(view: View) = ViewHolder(view)

    override fun getLayoutId() = R.layout.rv_item_active_order_image_document_request_status

    inner class ViewHolder(view: View) :
        BaseRecyclerViewHolder<Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>, RvItemActiveOrderImageDocumentRequestStatusBinding>(
            view, RvItemActiveOrderImageDocumentRequestStatusBinding::bind
        ) {

        init {
            binding.root.setOnClickListener {
                // A pending entry (null value) or a SuccessResponse does nothing, so only failures
                // open the details.
                data?.value?.takeIf { it !is SuccessResponse }?.let {
                    onErrorDetailsClickListener("image upload failed", it)
                }
            }
            // keep the item square: height follows the measured width
            binding.root.postSafe {
                binding.root.setLayoutSize(binding.root.width, binding.root.width)
            }
        }

        override fun bindData(data: Map.Entry<TransmitObjectRequest, GenericResponse<*, *>?>) {
            // The key must be a DocumentUploadRequest or the cast throws; if it has no files,
            // filePath stays null.
            val filePath = (data.key as DocumentUploadRequest).files.firstOrNull()?.filePath?.let { "file://$it" }

            // Posted so the root has a measured width, which sizes the image request to the same
            // square as the tile.
            binding.imageDocument.postSafe {
                Glide.with(binding.imageDocument)
                    .load(filePath)
                    .apply(
                        RequestOptions()
                            .override(binding.root.width, binding.root.width)
                    )
                    .fitCenter()
                    .into(binding.imageDocument)
            }

            // A null value means the upload is still running, so the spinner shows and the status
            // icon hides.
            binding.loading.isVisible = data.value == null
            binding.status.isVisible = data.value != null
            // Any non-null response other than SuccessResponse gets the error icon.
            binding.status.setImageResource(if (data.value is SuccessResponse) R.drawable.vd_checkmark else R.drawable.vd_error_outline)
        }
    }
}

/*
 * Signature row that shows a saved signature image decoded from a file path and forwards taps on
 * the whole row to the item's onSignatureClick. A null path clears the image, so a recycled holder
 * does not keep showing another row's signature.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

import android.graphics.BitmapFactory
import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemSignatureActiveOrderSignatureBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemSignatureActiveOrderSignature(
    itemSignatureSignDto: RvItemSignatureSignDto
) :
    BaseRecyclerViewItem<RvItemSignatureSignDto>(itemSignatureSignDto) {
    override fun getLayoutId(): Int =
        R.layout.rv_item_signature_active_order_signature

    override fun getViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) :
        BaseRecyclerViewHolder<RvItemSignatureSignDto, RvItemSignatureActiveOrderSignatureBinding>(
            view,
            RvItemSignatureActiveOrderSignatureBinding::bind
        ) {

        override fun bindData(data: RvItemSignatureSignDto) {
            // Rebound on every bind so that a tap calls the callback of the item currently shown.
            binding.clRootSignature.setOnClickListener {
                data.onSignatureClick()
            }
            // BitmapFactory.decodeFile returns null for a file that cannot be decoded, which also
            // leaves the view empty.
            if (data.imagePath != null) {
                binding.ivSignature.setImageBitmap(
                    BitmapFactory.decodeFile(
                        data.imagePath
                    )
                )
            } else binding.ivSignature.setImageBitmap(null)
        }

    }

}

/*
 * Shows one block time as a list row, with its start and end on separate lines. A tap on the
 * delete icon is passed to the onDelete callback that was supplied when the item was created.
 */
package de.valvonor.kuechen.modules.profile.blocktime.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.blocktime.data.BlockTimeDto
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.databinding.RvItemBlockTimeBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemBlockTime(blockTime: BlockTimeDto, val onDelete: (BlockTimeDto) -> Unit) :
    BaseRecyclerViewItem<BlockTimeDto>(blockTime) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<BlockTimeDto, *> = ViewHolder(view)

    override fun getLayoutId(): Int = R.layout.rv_item_block_time

    inner class ViewHolder(
        view: View
    ) : BaseRecyclerViewHolder<BlockTimeDto, RvItemBlockTimeBinding>(
        view, RvItemBlockTimeBinding::bind
    ) {

        /**
         * The listener is set once per holder and reads data only at tap time, so a recycled
         * holder deletes whichever entry it currently shows. While data is null, a tap does
         * nothing.
         */
        init {
            binding.ivDelete.setOnClickListener {
                data?.let {
                    onDelete(it)
                }
            }
        }

        override fun bindData(data: BlockTimeDto) {
            with(binding) {
                tvContent.apply {
                    // With start S and end E, the text reads the start label, a colon, S on the
                    // next line, a blank line, then the end label, a colon and E.
                    text = "${getString(R.string.common_start)}:\n${data.sperrzeitStart}\n\n${getString(R.string.common_end)}:\n${data.sperrzeitEnde}"
                }
            }
        }
    }

}

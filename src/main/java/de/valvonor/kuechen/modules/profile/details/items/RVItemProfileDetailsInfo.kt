/*
 * Recycler item for one ProfileDetails row. getLayoutId names the layout, and getViewHolder wraps
 * the view in ProfileDetailsVH. That holder builds its binding from the view and fills the title,
 * subtitle and icon from the item's data in bindData.
 */
package de.valvonor.kuechen.modules.profile.details.items

import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemProfileDetailsInfoBinding
import de.valvonor.kuechen.utils.loadImage
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemProfileDetailsInfo(
    profileDetails: ProfileDetails
) : BaseRecyclerViewItem<ProfileDetails>(profileDetails) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<ProfileDetails, *> {
        return ProfileDetailsVH(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_profile_details_info
    }

    inner class ProfileDetailsVH(view: View) :
        BaseRecyclerViewHolder<ProfileDetails, RvItemProfileDetailsInfoBinding>(
            view, { v -> RvItemProfileDetailsInfoBinding.bind(v) }) {

        // A null title or subtitle leaves that text view empty. The icon is a drawable resource id
        // handed to loadImage.
        override fun bindData(data: ProfileDetails) {
            binding.tvProfileDetailsInfoTitle.text = data.title
            binding.tvProfileDetailsInfoSubtitle.text = data.subtitle
            binding.ivProfileDetailsInfo.loadImage(data.icon)
        }
    }
}

/*
 * Defines the list item that shows the profile photo. The nullable GlideUrl from the constructor
 * is handed to BaseRecyclerViewItem, and the row inflates rv_item_profile_image. When the row is
 * bound, its view holder passes that URL to loadCircleImage on ivProfileImage.
 */
package de.valvonor.kuechen.modules.profile.items

import android.view.View
import com.bumptech.glide.load.model.GlideUrl
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemProfileImageBinding
import de.valvonor.kuechen.utils.loadCircleImage
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemProfileImage(
  profileImageUrl: GlideUrl?
) : BaseRecyclerViewItem<GlideUrl?>(profileImageUrl) {

  override fun getViewHolder(view: View): BaseRecyclerViewHolder<GlideUrl?, *> {
    return ProfileImageVH(view)
  }

  override fun getLayoutId() = R.layout.rv_item_profile_image

  inner class ProfileImageVH(view: View)
    : BaseRecyclerViewHolder<GlideUrl?, RvItemProfileImageBinding>(view,
      RvItemProfileImageBinding::bind) {

    /**
     * A null URL is passed on as is; what loadCircleImage shows for it is decided there.
     */
    override fun bindData(data: GlideUrl?) {
      binding.ivProfileImage.loadCircleImage(data)
    }
  }
}

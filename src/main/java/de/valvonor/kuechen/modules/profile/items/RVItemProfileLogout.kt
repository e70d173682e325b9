/*
 * Shows a single logout row in a profile list. Its data is always the constant true and is never
 * displayed, so the row's only job is to report a LOGOUT click to the optional callback the caller
 * hands in.
 */
package de.valvonor.kuechen.modules.profile.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemProfileLogoutBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemProfileLogout(private val clickListener: ((type: ProfileNavigation.Type) -> Unit)?) : BaseRecyclerViewItem<Boolean>(true) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<Boolean, *> {
        return NavigationLogoutVH(view, clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_profile_logout
    }

    inner class NavigationLogoutVH(view: View, clickListener: ((type: ProfileNavigation.Type) -> Unit)?) :
        BaseRecyclerViewHolder<Boolean, RvItemProfileLogoutBinding>(view, RvItemProfileLogoutBinding::bind) {

        init {
            // With a null listener the tap is ignored. The type sent is fixed, unlike the
            // navigation rows, which send their own item's type.
            binding.root.setOnClickListener {
                clickListener?.invoke(ProfileNavigation.Type.LOGOUT)
            }
        }

        override fun bindData(data: Boolean) {

        }
    }
}

/*
 * Renders one tappable profile menu entry from a ProfileNavigation, showing its title and passing
 * its type to an optional callback when the row is tapped. The callback has the same function type
 * as the logout row's, so one handler can route both kinds of row.
 */
package de.valvonor.kuechen.modules.profile.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemProfileNavigationItemBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemProfileNavigation(profileNavigation: ProfileNavigation, private val clickListener: ((type: ProfileNavigation.Type) -> Unit)?) :
    BaseRecyclerViewItem<ProfileNavigation>(profileNavigation) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<ProfileNavigation, *> {
        return NavigationVH(view, clickListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_profile_navigation_item
    }

    inner class NavigationVH(view: View, clickListener: ((type: ProfileNavigation.Type) -> Unit)?) :
        BaseRecyclerViewHolder<ProfileNavigation, RvItemProfileNavigationItemBinding>(view, RvItemProfileNavigationItemBinding::bind) {

        init {
            binding.root.setOnClickListener {
                // The listener is set once when the holder is built and reads the holder's data
                // only at tap time instead of capturing it. While that data is still null, the tap
                // is dropped.
                val data = data ?: return@setOnClickListener
                clickListener?.invoke(data.type)
            }
        }

        override fun bindData(data: ProfileNavigation) {
            binding.tvProfileNavigationTitle.text = data.title
        }
    }
}

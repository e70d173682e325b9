/*
 * Renders the signed-in user's display name and job title as one profile list row. The item wraps
 * an Office365User, supplies the names layout, and creates a holder that copies those two fields
 * into text views.
 */
package de.valvonor.kuechen.modules.profile.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.databinding.RvItemProfileNamesBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemProfileNames(office365User: Office365User) : BaseRecyclerViewItem<Office365User>(office365User) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<Office365User, *> {
        return ProfileNamesVH(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_profile_names
    }

    inner class ProfileNamesVH(view: View) :
        BaseRecyclerViewHolder<Office365User, RvItemProfileNamesBinding>(view, RvItemProfileNamesBinding::bind) {

        /**
         * No click handling exists here. Both texts are overwritten on every bind, so a reused
         * holder never keeps the previous user's values.
         */
        override fun bindData(data: Office365User) {
            binding.tvProfileDisplayName.text = data.displayName
            binding.tvProfileJobTitle.text = data.jobTitle
        }
    }
}

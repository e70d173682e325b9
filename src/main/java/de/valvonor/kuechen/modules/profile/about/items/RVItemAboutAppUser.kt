/*
 * Renders one contact row on the about screen, reusing the event contact layout. The item passes
 * its callback to the view holder it creates. The holder then fills in the name, job title and
 * round image from the bound user and reports taps.
 */
package de.valvonor.kuechen.modules.profile.about.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.core.utils.extensions.getFullName
import de.valvonor.kuechen.databinding.RvItemEventContactBinding
import de.valvonor.kuechen.utils.loadCircleImage
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemAboutAppUser(
    user: GraphUser,
    private val onAboutAppUserClick: (GraphUser) -> Unit
) : BaseRecyclerViewItem<GraphUser>(user) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<GraphUser, *> =
        EventContactVH(view, onAboutAppUserClick)

    override fun getLayoutId() = R.layout.rv_item_event_contact

    /**
     * The holder keeps its own copy of the callback, which getViewHolder passes in from the outer
     * item.
     */
    inner class EventContactVH(view: View, val onAboutAppUserClick: (GraphUser) -> Unit) : BaseRecyclerViewHolder<GraphUser, RvItemEventContactBinding>(view, RvItemEventContactBinding::bind) {

        override fun bindData(data: GraphUser) {
            binding.tvName.text = data.getFullName()
            binding.tvJobTitle.text = data.jobTitle

            binding.ivProfileImage.loadCircleImage(data.imageUrl)

            // we don't have a presence implemented for the about app users
            binding.vPresence.visibility = View.GONE

            // The listener is set on every bind, so a recycled row replaces its old listener and
            // reports the user it now shows.
            binding.root.setOnClickListener { onAboutAppUserClick.invoke(data) }
        }
    }
}

/*
 * Shows one batch contact as a recycler list row. The item supplies the layout id and builds a
 * view holder, passing along its click callback. On bind, the holder fills in the contact's name,
 * job title, round profile image and a tinted presence dot. Tapping the row sends the bound
 * BatchContact back through the callback.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.batch.data.PresenceType
import de.valvonor.kuechen.core.utils.extensions.getFullName
import de.valvonor.kuechen.core.utils.extensions.getJobTitle
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemEventContactBinding
import de.valvonor.kuechen.utils.loadCircleImage
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventContact(
    contact: BatchContact,
    private val onEventContactClick: (BatchContact) -> Unit
) : BaseRecyclerViewItem<BatchContact>(contact) {

    override fun getLayoutId(): Int {
        return R.layout.rv_item_event_contact
    }

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<BatchContact, *> {
        return EventContactVH(view, onEventContactClick)
    }

    inner class EventContactVH(view: View, val onEventContactClick: (BatchContact) -> Unit) :
        BaseRecyclerViewHolder<BatchContact, RvItemEventContactBinding>(
            view,
            RvItemEventContactBinding::bind
        ) {

        override fun bindData(data: BatchContact) {
            binding.run {
                tvName.text = data.user.getFullName()
                tvJobTitle.text = data.user.getJobTitle()
                ivProfileImage.loadCircleImage(data.imageUrl)

                // Presence
                val vPresenceIcon = DrawableCompat.wrap(vPresence.background)
                // A contact with no presence data falls back to GRAY, so the dot uses the divider
                // color. The wrapped drawable is what makes tinting work through DrawableCompat.
                DrawableCompat.setTint(vPresenceIcon, getColor(getPresenceColor(data.presence?.availability ?: PresenceType.GRAY)))
                // The wrapped, tinted drawable is put back as the background; tinting the wrapper
                // alone would not change what the view draws.
                vPresence.background = vPresenceIcon

                // The root is the click target, so a tap anywhere on the row reports the contact
                // bound at this call.
                root.setOnClickListener { onEventContactClick.invoke(data) }
            }
        }

        private fun getPresenceColor(presenceType: PresenceType): Int {
            return when (presenceType) {
                PresenceType.GREEN -> R.color.celery
                PresenceType.YELLOW -> R.color.creamCan
                PresenceType.RED -> R.color.nightShadz
                PresenceType.GRAY -> R.color.list_divider_color
            }
        }
    }
}

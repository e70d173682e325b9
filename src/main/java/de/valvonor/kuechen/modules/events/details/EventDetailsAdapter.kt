/*
 * Supplies a ViewPager2 with three event pages: details, documents and articles, each created from
 * the event id. The position constants in the companion decide which fragment createFragment
 * returns. The optional customer service id goes only to the details and articles pages.
 */
package de.valvonor.kuechen.modules.events.details

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import de.valvonor.kuechen.modules.events.details.pagerdetails.EventPagerDetailsFragment
import de.valvonor.kuechen.modules.events.details.pagerdocuments.EventPagerDocumentsFragment
import de.valvonor.kuechen.modules.events.details.pagerinvoice.EventPagerArticlesFragment

class EventDetailsAdapter(
    fragment: Fragment,
    private val eventId: String,
    private val openCustomerServiceId: String?
) : FragmentStateAdapter(fragment) {

    companion object {
        const val VIEW_PAGER_DETAILS_POSITION = 0
        const val VIEW_PAGER_DOCUMENTS_POSITION = 1
        const val VIEW_PAGER_ARTICLES_POSITION = 2

        const val VIEW_PAGER_ITEM_COUNT = 3
    }

    override fun createFragment(position: Int) = when (position) {
        VIEW_PAGER_DETAILS_POSITION -> {
            getDetailsFragment()
        }
        VIEW_PAGER_DOCUMENTS_POSITION -> {
            getDocumentsFragment()
        }
        else -> {
            getArticlesFragment()
        }
    }

    private fun getDetailsFragment() =
        EventPagerDetailsFragment.getInstance(eventId, openCustomerServiceId)

    private fun getDocumentsFragment() =
        EventPagerDocumentsFragment.getInstance(eventId)

    private fun getArticlesFragment() =
        EventPagerArticlesFragment.getInstance(eventId, openCustomerServiceId)

    /**
     * Three pages, which are positions 0 to 2 as handled by createFragment.
     */
    override fun getItemCount() = VIEW_PAGER_ITEM_COUNT
}

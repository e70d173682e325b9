/*
 * Shows an event's articles in a RecyclerView, in one of two modes chosen in onResume. A fragment
 * built by getInstance carries an event id and an optional open customer service id. It fetches
 * through getEventArticles with a progress bar and pull-to-refresh, and renders
 * eventArticlesContainerLD as grouped items. Tapping an article navigates to another instance of
 * this fragment that has epId and orderPosNumber but no event id. That instance calls
 * loadEventArticles and renders eventArticlesLD as a flat list, with an optional back toolbar.
 * Both observers feed the same adapter, so whichever LiveData emits last decides the list.
 */
package de.valvonor.kuechen.modules.events.details.pagerinvoice

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.LifecycleOwner
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.FragmentEventPagerInvoiceBinding
import de.valvonor.kuechen.modules.events.details.EventDetailsViewModel
import de.valvonor.kuechen.modules.events.details.pagerinvoice.items.EventPagerInvoiceRVItemsFactory
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.extensions.navigateFromEventDetails
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import de.valvonor.kuechen.utils.toplevelfun.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventPagerArticlesFragment :
    BaseFragment<FragmentEventPagerInvoiceBinding>(
        R.layout.fragment_event_pager_invoice,
        FragmentEventPagerInvoiceBinding::bind
    ) {

    /**
     * Koin scopes this view model to this fragment, so each instance loads its own data.
     */
    private val viewModel: EventDetailsViewModel by viewModel()

    /**
     * Read lazily, and only in the navigation-argument mode, so getInstance fragments never touch
     * it.
     */
    private val eventPagerArticlesFragmentArgs: EventPagerArticlesFragmentArgs by navArgs()

    /**
     * Created with the fragment rather than the view, so it outlives view recreation and is
     * reattached in onViewCreated.
     */
    private val adapter = BaseListAdapter()

    /**
     * Both ids are set in onViewCreated, which runs before onResume reads them to choose the
     * loading mode.
     */
    private var eventId: String? = null
    private var openCustomerServiceId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventId = arguments?.getString(EXTRA_EVENT_ID)
        openCustomerServiceId = arguments?.getString(EXTRA_OPEN_CUSTOMER_SERVICE_ID)

        binding?.rvEventOrders?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rvEventOrders?.adapter = adapter
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        viewModel.eventArticlesContainerLD.observe(viewLifecycleOwner) {

            binding?.apply {
                // Clears the progress bar shown in onResume and the refresh spinner set by
                // onRefresh or a swipe.
                progressBar.visibility = View.GONE
                rvEventOrders.visibility = View.VISIBLE
                swipeRefreshLayout.isRefreshing = false

                // A null list hides the empty state; only a non-null empty list shows it.
                tvEmptyState.isVisible = it?.isEmpty() == true

                adapter.submitNewList(EventPagerInvoiceRVItemsFactory.getEventArticlesWithGroups(
                    it,
                    { articleDetails ->
                        val args = Bundle().apply {
                            putString(EXTRA_EP_ID, articleDetails.epId)
                            putString(EXTRA_ORDER_POS_NUMBER, articleDetails.orderPosNumber)
                        }

                        // Differs from args only by showToolbar2 = true. navigateFromEventDetails
                        // chooses between the two action ids and bundles.
                        val directions = Bundle().apply {
                            putString(EXTRA_EP_ID, articleDetails.epId)
                            putString(EXTRA_ORDER_POS_NUMBER, articleDetails.orderPosNumber)
                            putBoolean(EXTRA_SHOW_TOOLBAR, true)
                        }

                        this@EventPagerArticlesFragment.navigateFromEventDetails(
                            R.id.action_eventDetailsFragment2_to_eventPagerArticlesFragment,
                            R.id.action_eventDetailsFragment_to_eventPagerArticlesFragment2,
                            args,
                            directions
                        )
                    },
                    { eventArticle ->
                        AlertDialogFactory.createArticleNotesDialog(requireActivity(), eventArticle)
                    }
                ))
            }
        }

        // Handles the single-position mode, where a flat list is shown and pull-to-refresh stays
        // off.
        viewModel.eventArticlesLD.observe(viewLifecycleOwner) { result ->

            val firstItem = result.orderPosList?.firstOrNull()

            // A null orderPosList becomes an empty list, so the empty-state text shows, unlike the
            // null case in the grouped observer.
            val items = result.orderPosList.orEmpty()

            (activity as MainActivity).setToolbarTitle(firstItem?.articleTypeDesc)

            binding?.rvEventOrders?.visibility = View.VISIBLE
            binding?.swipeRefreshLayout?.isEnabled = false

            binding?.tvEmptyState?.isVisible = items.isEmpty()

            if(eventPagerArticlesFragmentArgs.showToolbar2) {
                val upArrow = getDrawable(R.drawable.vd_arrow_back)
                // getDrawable may return null, hence the safe call before tinting.
                upArrow?.setTint(getColor(R.color.onSurface))

                binding?.toolbar?.apply {
                    visibility = View.VISIBLE
                    navigationIcon = upArrow
                    title = firstItem?.articleTypeDesc
                    setNavigationOnClickListener {
                        findNavController().navigateUp()
                    }
                }
            }

            adapter.submitNewList(EventPagerInvoiceRVItemsFactory.getEventArticles(items) { articleDetails ->
                AlertDialogFactory.createArticleNotesDialog(requireActivity(), articleDetails)
            })
        }
    }

    override fun onResume() {
        super.onResume()

        // Both ids are null only when the fragment was reached by navigation. getInstance always
        // sets a non-null eventId, so its instances take the else branch.
        if(eventId == null && openCustomerServiceId == null) {
            viewModel.loadEventArticles(eventPagerArticlesFragmentArgs.epId, eventPagerArticlesFragmentArgs.orderPosNumber)
        } else {
            binding?.progressBar?.visibility = View.VISIBLE
            // The first load passes false; the swipe listener and onRefresh pass true. Network
            // state is read fresh on each call.
            viewModel.getEventArticles(eventId, openCustomerServiceId, false, requireContext().isNetworkAvailable())

            binding?.swipeRefreshLayout?.apply {
                // Set again on every resume, replacing the previous listener.
                setOnRefreshListener {
                    viewModel.getEventArticles(eventId, openCustomerServiceId, true, requireContext().isNetworkAvailable())
                }
                isEnabled = true
            }
        }
    }

    fun onRefresh() {
        // Shows the spinner before the request; the eventArticlesContainerLD observer turns it
        // off.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.getEventArticles(eventId, openCustomerServiceId, true, requireContext().isNetworkAvailable())
    }

    companion object {
        private const val EXTRA_EVENT_ID = "extra_event_id"
        private const val EXTRA_OPEN_CUSTOMER_SERVICE_ID = "extra_open_customer_service_id"

        private const val EXTRA_SHOW_TOOLBAR = "showToolbar2"

        /**
         * These keys match the epId and orderPosNumber navigation arguments read in onResume.
         */
        private const val EXTRA_EP_ID = "epId"
        private const val EXTRA_ORDER_POS_NUMBER = "orderPosNumber"

        /**
         * A null openCustomerServiceId is stored as null and read back as null in onViewCreated.
         */
        fun getInstance(eventId: String, openCustomerServiceId: String?): EventPagerArticlesFragment =
            EventPagerArticlesFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_EVENT_ID, eventId)
                    putString(EXTRA_OPEN_CUSTOMER_SERVICE_ID, openCustomerServiceId)
                }
            }
    }
}

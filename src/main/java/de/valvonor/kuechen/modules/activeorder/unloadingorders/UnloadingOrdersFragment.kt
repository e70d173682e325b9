/*
 * Shows the event orders for one event in a list, with their data coming from an
 * ActiveOrderViewModel shared with the host activity. Each resume asks the view model for the
 * event's articles, passing whether the network is reachable. Repository events trigger a reload
 * that forces the offline path. Emissions of the order group LiveData rebuild the list through the
 * items factory and swap the progress bar for the list. Item callbacks either forward check
 * changes to the view model or navigate to the record service sheet.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.databinding.FragmentUnloadingOrdersBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderFragmentDirections
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.unloadingorders.items.UnloadingOrdersRVItemsFactory
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import de.valvonor.kuechen.utils.toplevelfun.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UnloadingOrdersFragment :
    BaseFragment<FragmentUnloadingOrdersBinding>(
        R.layout.fragment_unloading_orders,
        FragmentUnloadingOrdersBinding::bind
    ) {

    companion object {
        private const val EXTRA_EVENT_ID = "extra_event_id"

        /**
         * The id is stored in the arguments bundle so it is restored with the fragment;
         * onViewCreated reads it back.
         */
        fun getInstance(eventId: String): UnloadingOrdersFragment {
            return UnloadingOrdersFragment().apply {
                arguments = bundleOf(EXTRA_EVENT_ID to eventId)
            }
        }
    }


    /**
     * Null until onViewCreated reads the arguments; while null, reloadEventArticles returns
     * without requesting anything.
     */
    private var eventId: String? = null
    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments of the same activity
     * see the same LiveData.
     */
    private val viewModel: ActiveOrderViewModel by sharedViewModel()

    private val eventOrderAdapter: BaseListAdapter = BaseListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            rvEventOrders.layoutManager = LinearLayoutManager(requireContext())
            rvEventOrders.adapter = eventOrderAdapter
            // Stays visible until the first eventOrderGroupLD emission hides it.
            progressBar.isVisible = true
        }

        eventId = arguments?.getString(EXTRA_EVENT_ID)
    }

    override fun onResume() {
        super.onResume()
        reloadEventArticles(false)
    }

    private fun reloadEventArticles(useLocalCache: Boolean) {
        val eventId = eventId ?: return
        val context = context ?: return
        // A local-cache reload always passes hasInternet = false. Otherwise the current network
        // state decides, so an offline device gets false either way.
        viewModel.getEventArticles(eventId, hasInternet = if (useLocalCache) false else context.isNetworkAvailable())
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        viewModel.recordServiceRepositoryEventsLD.observe(viewLifecycleOwner){ reposEvent ->
            reposEvent.contentIfNotConsumed?.let {
                // contentIfNotConsumed makes each repository event trigger at most one reload,
                // even when the observer is re-attached.
                reloadEventArticles(true)
            }
        }

        viewModel.eventOrderGroupLD.observe(viewLifecycleOwner) { it ->
            val orderEvents = it.first
            val eventOrderGroup = it.second

            binding?.apply {
                // An empty list still gets submitted, so stale rows are cleared while the
                // empty-state text is shown.
                tvEmptyState.isVisible = orderEvents.isEmpty()
                eventOrderAdapter.submitNewList(UnloadingOrdersRVItemsFactory.createOrderEvents(orderEvents, eventOrderGroup, onOrderItemCheck = ::onOrderItemCheck, onRecordServiceClick = ::onRecordServiceClick))
                rvEventOrders.isVisible = true
                progressBar.isVisible = false
            }
        }
    }

    private fun onOrderItemCheck(eventArticles: EventArticlesContainer, isChecked: Boolean) {
        viewModel.handleEventArticleCheck(eventArticles, isChecked)
    }

    private fun onRecordServiceClick(eventOrder: EventArticlesContainer, isEditMode: Boolean) {
        navigate {
            // The bottom sheet gets the item's epId and orderPosNumber, and it opens in edit mode
            // when the item asks for it.
            ActiveOrderFragmentDirections.actionActiveOrderFragmentToRecordServiceBottomSheet(
                eventOrder.epId,
                eventOrder.orderPosNumber,
                isEditMode = isEditMode
            )
        }
    }
}

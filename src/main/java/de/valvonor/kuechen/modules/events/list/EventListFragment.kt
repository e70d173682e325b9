/*
 * Shows a list of events whose ids arrive in the fragment arguments under EXTRA_EVENTS_IDS. On
 * view creation it attaches one adapter to the RecyclerView and asks the view model to load those
 * ids. The view-lifecycle subscription then turns each emitted list into adapter items, and
 * clicking an item opens the event details screen.
 */
package de.valvonor.kuechen.modules.events.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.databinding.FragmentEventListBinding
import de.valvonor.kuechen.modules.events.list.items.EventListRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventListFragment : BaseFragment<FragmentEventListBinding>(
    R.layout.fragment_event_list, FragmentEventListBinding::bind
) {

    companion object {
        // extras
        const val EXTRA_EVENTS_IDS = "eventIds"
    }

    private val viewModel: EventListViewModel by viewModel()

    private val adapter = BaseRecyclerViewAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // If context is null, the return leaves onViewCreated early, so the list is never
            // requested either.
            binding?.rvItems?.layoutManager = LinearLayoutManager(context ?: return)
            binding?.rvItems?.adapter = adapter
        }

        // Without an id array in the arguments nothing is requested and the list stays empty.
        viewModel.loadEventsList(arguments?.getStringArray(EXTRA_EVENTS_IDS) ?: return)
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        viewModel.eventsLD.observe(viewLifecycleOwner) { eventsList ->
            adapter.addItemsWithDiffCheck(EventListRVItemsFactory.createEvents(eventsList) {
                // A click navigates with the item's eventId and openCustomerServiceId, and
                // canNavigateUp keeps its default of false.
                findNavController().navigate(
                    EventListFragmentDirections.actionEventListFragmentToEventDetailsFragment(
                        it.eventId, it.openCustomerServiceId
                    )
                )
            })
        }
    }
}

/*
 * Shows the home screen's paused orders, open customer services and upcoming events, each in its
 * own card and recycler view. Layout managers and the refresh listener are set once in
 * onViewCreated. Each list is then filled by an observer on the events view model, which builds
 * rows through HomeRVItemsFactory and installs a new adapter whose clicks navigate to the
 * calendar, the customer service list or event details. The shared progress bar is hidden by
 * whichever list arrives first, and pull-to-refresh asks the view model for a forced reload.
 */
package de.valvonor.kuechen.modules.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.databinding.FragmentHomeBinding
import de.valvonor.kuechen.modules.events.BaseEventsFragment
import de.valvonor.kuechen.modules.home.items.HomeRVItemsFactory
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter

class HomeFragment :
	BaseEventsFragment<FragmentHomeBinding>(R.layout.fragment_home, FragmentHomeBinding::bind) {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding?.apply {
			// Only layout managers are set here; the observers attach adapters each time data
			// arrives.
			rvPausedOrders.layoutManager = LinearLayoutManager(requireContext())
			rvUpcomingEvents.layoutManager = LinearLayoutManager(requireContext())
			rvCustomerService.layoutManager = LinearLayoutManager(requireContext())

			// Pull-to-refresh passes forceUpdate = true. The spinner itself is driven by
			// isLoadingLD below.
			swipeRefreshLayout.setOnRefreshListener {
				eventsViewModel.loadAllEvents(forceUpdate = true)
			}
		}
	}

	/**
	 * Observers are bound to the view lifecycle owner, so LiveData stops delivering once the view
	 * is destroyed. Super runs first so the base class subscriptions are kept.
	 */
	override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
		super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

		eventsViewModel.pausedEventsLD.observe(viewLifecycleOwner) { events: List<Event> ->
			if (events.isNotEmpty()) {
				binding?.cvPausedOrders?.visibility = View.VISIBLE
				setupPausedOrders(events = events)
				binding?.progressBar?.visibility = View.GONE
			}
		}

		eventsViewModel.customerServicesLD.observe(viewLifecycleOwner) {
			// Unlike the paused orders card, this card is made visible even when the list is
			// empty.
			binding?.cvCustomerService?.visibility = View.VISIBLE
			setupCustomerServiceList(openCustomerServices = it)
			binding?.progressBar?.visibility = View.GONE
		}

		eventsViewModel.otherEventsLD.observe(viewLifecycleOwner) { events ->
			binding?.cvUpcomingEvents?.visibility = View.VISIBLE
			setupOtherEvents(events)
			binding?.progressBar?.visibility = View.GONE
		}

		eventsViewModel.isLoadingLD.observe(viewLifecycleOwner) { consumableEvent ->
			binding?.swipeRefreshLayout?.isRefreshing = consumableEvent.contentIfNotConsumed ?: return@observe
		}
	}

	private fun setupPausedOrders(
		events: List<Event>
	) {
		binding?.rvPausedOrders?.apply {
			// A fresh adapter is built on every emission and replaces the old one rather than
			// updating it.
			val adapter: BaseRecyclerViewAdapter = BaseRecyclerViewAdapter()
			adapter.addItemsWithDiffCheck(
				newItems = HomeRVItemsFactory.createPausedOrders(
					items = events,
					headerClickListener = {
						navigate { NavGraphDirections.actionGlobalCalendarFragment() }
					},
					itemClickListener = { event: Event ->
						navigate {
							HomeFragmentDirections.actionHomeFragmentToEventDetailsFragment2(
								eventId = event.eventId,
								openCustomerServiceId = null
							)
						}
					}
				)
			)
			this.adapter = adapter
		}
	}

	private fun setupCustomerServiceList(openCustomerServices: List<Event>) {
		binding?.rvCustomerService?.apply {
			val adapter = BaseRecyclerViewAdapter()
			adapter.addItemsWithDiffCheck(
				newItems = HomeRVItemsFactory.createCustomerServiceEvents(
					items = openCustomerServices,
					headerClickListener = {
						navigate { HomeFragmentDirections.actionHomeFragmentToCustomerServicesListFragment() }
					},
					itemClickListener = { event: Event ->
						navigate {
							HomeFragmentDirections.actionHomeFragmentToEventDetailsFragment2(
								eventId = event.eventId,
								openCustomerServiceId = event.openCustomerServiceId
							)
						}
					}
				)
			)
			this.adapter = adapter
		}
	}

	private fun setupOtherEvents(events: List<Event>) {
		// This method handles the empty case itself, so for an empty list the caller's earlier
		// VISIBLE is undone and no adapter is set.
		binding?.cvUpcomingEvents?.visibility = if (events.isNotEmpty()) View.VISIBLE else View.GONE
		if (events.isEmpty()) {
			return
		}

		binding?.rvUpcomingEvents?.apply {
			val adapter = BaseRecyclerViewAdapter()
			adapter.addItemsWithDiffCheck(
				newItems = HomeRVItemsFactory.createUpcomingEvents(
					items = events,
					headerClickListener = {
						navigate { NavGraphDirections.actionGlobalCalendarFragment() }
					},
					itemClickListener = { event: Event ->
						navigate {
							HomeFragmentDirections.actionHomeFragmentToEventDetailsFragment2(
								eventId = event.eventId,
								openCustomerServiceId = null
							)
						}
					}
				)
			)

			this.adapter = adapter
		}
	}
}

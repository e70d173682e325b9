/*
 * Shows one event's details as a recycler list on a pager page, with EventDetailsViewModel loading
 * the data and the list rebuilt each time its event LiveData emits. onCreate reads the arguments
 * written by getInstance and starts a non-forced load. onViewCreated prepares the adapter and
 * swipe refresh, and the observer in setupViewLifecycleSubscriptions fills them. Item callbacks
 * lead to email or phone intents, the map, the payment-due screens, the active-order screen and a
 * contact bottom sheet. Starting or resuming an order while another task is active first goes
 * through a pause dialog, which pauses the current order and clears the shared quality-protocol
 * data.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.splitAndGetFirstItem
import de.valvonor.kuechen.databinding.FragmentEventPagerDetailsBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolViewModel
import de.valvonor.kuechen.modules.events.details.EventDetailsViewModel
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.EventDetailsAction
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.EventPagerDetailsRVItemsFactory
import de.valvonor.kuechen.modules.map.SharedMapViewModel
import de.valvonor.kuechen.utils.CommonIntentUtils
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.extensions.navigateFromEventDetails
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventPagerDetailsFragment
    : BaseFragment<FragmentEventPagerDetailsBinding>(
        R.layout.fragment_event_pager_details, FragmentEventPagerDetailsBinding::bind
    ) {

    companion object {
        private const val EXTRA_EVENT_ID = "extra_event_id"
        private const val EXTRA_IS_FROM_ACTIVE_ORDER = "extra_is_from_active_order"
        private const val EXTRA_OPEN_CUSTOMER_SERVICE_ID = "extra_open_customer_service_id"

        /**
         * The event id and active-order flag are always stored, so instances built here pass
         * hasArguments. The customer service id is only put when non-null, so a missing key later
         * reads back as null.
         */
        fun getInstance(
            eventId: String, openCustomerServiceId: String?, isFromActiveOrder: Boolean = false
        ): EventPagerDetailsFragment {
            val args = Bundle().apply {
                putString(EXTRA_EVENT_ID, eventId)
                putBoolean(EXTRA_IS_FROM_ACTIVE_ORDER, isFromActiveOrder)
                openCustomerServiceId?.let { putString(EXTRA_OPEN_CUSTOMER_SERVICE_ID, it) }
            }
            return EventPagerDetailsFragment().apply { arguments = args }
        }
    }

    private val viewModel: EventDetailsViewModel by viewModel()
    private val sharedMapViewModel: SharedMapViewModel by sharedViewModel()
    private val activeOrderViewModel: ActiveOrderViewModel by sharedViewModel()
    private val qualityProtocolViewModel: QualityProtocolViewModel by sharedViewModel()

    private lateinit var eventId: String
    private var isFromActiveOrder = false
    private var openCustomerServiceId: String? = null
    private var adapter: BaseRecyclerViewAdapter? = null

    // Only the two required keys are checked, and the customer service id stays optional. Null
    // arguments yield false.
    private fun hasArguments(): Boolean {
        return arguments?.let {
            it.containsKey(EXTRA_EVENT_ID) && it.containsKey(EXTRA_IS_FROM_ACTIVE_ORDER)
        } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the required arguments the fragment emits a general app error and leaves via
        // back press. onViewCreated repeats the check so no views get wired up in that case.
        if (hasArguments()) {
            eventId = arguments?.getString(EXTRA_EVENT_ID) ?: return
            isFromActiveOrder = arguments?.getBoolean(EXTRA_IS_FROM_ACTIVE_ORDER) ?: return
            openCustomerServiceId = arguments?.getString(EXTRA_OPEN_CUSTOMER_SERVICE_ID)

            // The first load passes forceReload = false, while swipe refresh and onRefresh pass
            // true.
            viewModel.loadDataForDetailsPage(
                eventId, openCustomerServiceId, isFromActiveOrder, forceReload = false
            )
        } else {
            CoreAppController.emitError(CoreAppController.instance.getGeneralAppError())
            onBackPressed()
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        if (hasArguments()) {
            binding?.run {
                // The spinner stays visible until the first emission. The observer then hides it
                // unless the data is marked partial.
                progressBar.visibility = View.VISIBLE

                rvDetailsItems.layoutManager = LinearLayoutManager(requireContext())

                // The adapter is created here but attached to the RecyclerView only in the
                // observer, after the first item list has been added.
                adapter = BaseRecyclerViewAdapter()

                swipeRefreshLayout.setOnRefreshListener {
                    viewModel.loadDataForDetailsPage(
                        eventId, openCustomerServiceId, isFromActiveOrder, forceReload = true
                    )
                }
                // Swipe refresh is disabled when opened from the active order. onRefresh can still
                // force a reload because it sets the refreshing state itself.
                swipeRefreshLayout.isEnabled = !isFromActiveOrder
            }
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        viewModel.run {
            eventDataLD.observe(viewLifecycleOwner) {
                binding?.run {
                    swipeRefreshLayout.isRefreshing = false
                    // With partialData the spinner keeps showing alongside the items already built
                    // from the available data.
                    progressBar.visibility = if (it.partialData) View.VISIBLE else View.GONE

                    rvDetailsItems.visibility = View.VISIBLE
                    // Every emission rebuilds the full item list from the event data, with this
                    // fragment's methods passed as click callbacks. The adapter then applies the
                    // list with its diff check.
                    adapter?.addItemsWithDiffCheck(
                        EventPagerDetailsRVItemsFactory.createDetails(
                            it,
                            isFromActiveOrder,
                            ::onEventActionClick,
                            ::onDuePaymentListener,
                            ::onOrderStatusClick,
                            ::onResumeActionClick,
                            ::onContactClick
                        )
                    )
                    rvDetailsItems.adapter = adapter
                }
            }
        }
    }

    // Forces a reload and shows the refresh indicator whether or not swipe refresh is enabled. It
    // relies on eventId having been set in onCreate.
    fun onRefresh() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.loadDataForDetailsPage(
            eventId, openCustomerServiceId, isFromActiveOrder, forceReload = true
        )
    }

    private fun onEventActionClick(action: EventDetailsAction) {
        when (action.actionType) {
            EventDetailsAction.ActionType.EMAIL -> CommonIntentUtils.onEmail(activity, action.value)
            EventDetailsAction.ActionType.PHONE -> CommonIntentUtils.onPhoneCall(
                activity, action.value
            )
            EventDetailsAction.ActionType.SHOW_ON_MAP -> onMapClicked()
            EventDetailsAction.ActionType.NAVIGATE_TO_ADDRESS -> onNavigateToAddressClicked()
        }
    }

    // Two action ids and two matching bundles go to navigateFromEventDetails. Both bundles carry
    // the event id, and the second also sets showToolbar to true.
    private fun onDuePaymentListener(
        eventId: String
    ) {
        val firstFragmentArgs = Bundle().apply {
            putString("eventId", eventId)
        }
        val secondFragmentArgs = Bundle().apply {
            putString("eventId", eventId)
            putBoolean("showToolbar", true)
        }
        this@EventPagerDetailsFragment.navigateFromEventDetails(
            R.id.action_eventDetailsFragment2_to_paymentDueFragment,
            R.id.action_eventDetailsFragment_to_paymentDueFragment2,
            firstFragmentArgs,
            secondFragmentArgs
        )
    }

    // There are three cases. An open customer service id leads to scheduling an appointment. No
    // active task, or one for this same event, opens the active order. A different active task
    // asks first via the pause dialog, whose name is the task title up to " - ", so "A - B" gives
    // "A". The same-event path navigates without an id, while a new order passes this event's id.
    private fun onOrderStatusClick(
        event: Event
    ) {
        if (event.openCustomerServiceId != null) {
            activity?.let {
                Navigation.findNavController(it, R.id.mainNavHostFragment).navigate(
                    NavGraphDirections.actionGlobalScheduleCustomerServiceAppointmentFragment(
                        event.openCustomerServiceId!!
                    )
                )
            }
        } else {
            val activeTask = TaskRepository.activeGraphTask.value
            if (activeTask != null) {
                if (activeTask.eventId == event.eventId) navigateToActiveOrderFragment()
                else activity?.let { activity ->
                    AlertDialogFactory.createPauseActiveOrderDialog(
                        activity, activeTask.title.splitAndGetFirstItem(" - ")
                    ) {
                        // The current order is paused and the shared quality-protocol data cleared
                        // before navigating to the new event's order.
                        activeOrderViewModel.pauseOrder()
                        qualityProtocolViewModel.clearViewModelData()
                        navigateToActiveOrderFragment(event.eventId)
                    }
                }
            } else {
                navigateToActiveOrderFragment(event.eventId)
            }
        }
    }

    // Any active task, even one for this same event, triggers the pause dialog before resuming.
    // Both paths call resumeOrder and then open the active order without an event id.
    private fun onResumeActionClick(event: Event) {
        val activeTask = TaskRepository.activeGraphTask.value
        if (activeTask != null) {
            activity?.let { activity ->
                AlertDialogFactory.createPauseActiveOrderDialog(
                    activity, activeTask.title.splitAndGetFirstItem(" - ")
                ) {
                    activeOrderViewModel.pauseOrder()
                    qualityProtocolViewModel.clearViewModelData()
                    // pauseOrder runs before resumeOrder on the same view model, so the previous
                    // order is paused before this event's order is resumed.
                    activeOrderViewModel.resumeOrder(event)
                    navigateToActiveOrderFragment()
                }
            }
        } else {
            activeOrderViewModel.resumeOrder(event)
            navigateToActiveOrderFragment()
        }
    }

    // On the event details screen the shared map is updated in place; elsewhere the map is opened via deep link.
    private fun onMapClicked() {
        if (findNavController().currentDestination?.id == R.id.eventDetailsFragment) {
            // If the event data has not arrived yet, the click does nothing.
            sharedMapViewModel.showEventOnMap(viewModel.eventDataLD.value?.event ?: return)
        } else {
            // Away from the event details destination, the map opens through a deep link carrying
            // the event id from the arguments.
            findNavController().navigate(
                Uri.parse("myapp://map?event=$eventId")
            )
        }
    }

    private fun onNavigateToAddressClicked() {
        activity?.let {
            // The event may still be null when nothing has loaded, and it is passed on as is.
            CommonIntentUtils.onNavigateToAddress(it, viewModel.eventDataLD.value?.event)
        }
    }

    // A null id reopens the currently active order, and a non-null id starts on the given event.
    // Navigation goes through the activity's main nav host rather than this fragment's own
    // controller.
    private fun navigateToActiveOrderFragment(eventId: String? = null) {
        activity?.let {
            Navigation.findNavController(it, R.id.mainNavHostFragment).navigate(
                NavGraphDirections.actionGlobalActiveOrderFragment(eventId)
            )
        }
    }

    // The bottom sheet is shown on the activity's fragment manager, tagged with its class name.
    // Nothing is shown when no activity is attached.
    private fun onContactClick(contactBatch: BatchContact) {
        val bottomSheet = EventDetailsContactBottomSheet.newInstance(
            contactBatch.eventId, contactBatch.user.id
        )
        activity?.supportFragmentManager?.let {
            bottomSheet.show(it, EventDetailsContactBottomSheet::class.java.name)
        }
    }

}

/*
 * Runs the order workflow for an active task as a swipe-locked ViewPager of steps, or shows a
 * no-order view or a list of paused orders when there is none. onViewCreated hides every content
 * group and starts the view model's checks. The LiveData observers then fill the paused list,
 * build the pager adapter once, move the pager to the task's step and switch the groups from
 * showContentLD. Back and next clicks go to the view model. Each page change asks it again whether
 * next may be enabled, and the overflow bottom sheet routes the pause, abort and details actions.
 */
package de.valvonor.kuechen.modules.activeorder

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import de.valvonor.kuechen.MainActivity
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.databinding.FragmentActiveOrderBinding
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolViewModel
import de.valvonor.kuechen.modules.home.items.HomeRVItemsFactory
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.extensions.hideKeyboard
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActiveOrderFragment :
    BaseFragment<FragmentActiveOrderBinding>(R.layout.fragment_active_order, FragmentActiveOrderBinding::bind),
    View.OnClickListener {

    private val args by navArgs<ActiveOrderFragmentArgs>()

    private val viewModel by sharedViewModel<ActiveOrderViewModel>()
    /**
     * Activity-scoped like viewModel; its data is cleared both after a successful transmit and
     * when an order is paused.
     */
    private val qualityProtocolViewModel by sharedViewModel<QualityProtocolViewModel>()

    /**
     * Stays null until an active task with an eventId arrives, then is created once and kept for
     * the view's lifetime.
     */
    private var adapter: ActiveOrderAdapter? = null
    private var pausedOrdersAdapter = BaseListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // All three groups start hidden; showContentLD alone decides which becomes visible.
            gActiveOrder.visibility = View.GONE
            gNoActiveOrder.visibility = View.GONE
            gPausedOrders.visibility = View.GONE

            btnViewHome.setOnClickListener { navigate { NavGraphDirections.actionGlobalHomeFragment() } }
            rvPausedOrders.layoutManager = LinearLayoutManager(requireContext())
            rvPausedOrders.adapter = pausedOrdersAdapter

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The outcome comes back through enableNextButtonLD, which sets btnNextStep's
                    // enabled state.
                    viewModel.checkNextButtonCondition(position)
                }
            })
        }

        // These three calls only start the checks; their results reach this screen through the
        // LiveData observed in setupViewLifecycleSubscriptions.
        viewModel.checkForPausedTasks()
        viewModel.checkForActiveTask(args.eventId)
        viewModel.checkForRecordedServices()
    }

    override fun onResume() {
        super.onResume()
        // Toolbar control exists only on MainActivity, so any other host is left alone.
        if (activity !is MainActivity) return
        // With no active task the toolbar is shown here; when a task is active the activeTaskLD
        // observer hides it instead.
        if (TaskRepository.activeGraphTask.value == null) {
            (activity as MainActivity).showToolbar()
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        viewModel.eventLD.observe(viewLifecycleOwner) { event ->
            binding?.vOrderProcessProgressView?.setEvent(event) { showOverflowMenu(it) }
        }

        viewModel.pausedTasksLD.observe(viewLifecycleOwner) {
            // An empty list returns early, so the adapter keeps whatever items it already had.
            if (it.isEmpty()) return@observe

            pausedOrdersAdapter.submitNewList(
                HomeRVItemsFactory.createPausedOrders(
                    it,
                    headerClickListener = { navigate { NavGraphDirections.actionGlobalCalendarFragment() } },
                    itemClickListener = { task ->
                        navigate {
                            // The second navigation argument is passed as null.
                            ActiveOrderFragmentDirections.actionActiveOrderFragmentToEventDetailsFragment2(
                                task.eventId,
                                null
                            )
                        }
                    }
                )
            )
        }

        viewModel.activeTaskLD.observe(viewLifecycleOwner) {
            binding?.let { binding ->
                if (it != null) {
                    binding.gPausedOrders.visibility = View.GONE
                    // Both buttons are handled by this fragment's onClick, which dispatches on the
                    // view id.
                    binding.btnBack.setOnClickListener(this)
                    binding.btnNextStep.setOnClickListener(this)

                    if (activity is MainActivity) (activity as? MainActivity)?.hideToolbar()

                    val step = ActiveOrderStep.getActiveOrderStep(it.activeOrderStep)
                    // A null delivery flag counts as not a delivery, both for the button text and
                    // the progress view.
                    val isDelivery = it.isDelivery ?: false
                    binding.btnNextStep.setText(step.getNextButtonText(isDelivery))

                    // The page change waits 50 ms in a coroutine, so it runs after this observer
                    // has finished, including the adapter assignment further down. A transmitting
                    // step has no page of its own and shows the page before it. For example, if
                    // its ordinal is 5, the pager goes to page 4.
                    lifecycleScope.launch(Dispatchers.Main) {
                        val index = step.ordinal
                        if (binding.viewPager.currentItem != index) {
                            delay(50)
                            val indexToGo = if (step.isTransmittingStep()) index - 1 else index
                            binding.viewPager.setCurrentItem(indexToGo)
                        }
                    }

                    // During a transmitting step the overflow menu and the activity menu are both
                    // turned off; every other step turns them back on.
                    if (step.isTransmittingStep()) {
                        binding.vOrderProcessProgressView.disableOverflowMenu()
                        (activity as? MainActivity)?.hideMenu()
                    } else {
                        binding.vOrderProcessProgressView.disableOverflowMenu(false)
                        (activity as? MainActivity)?.showMenu()
                    }

                    binding.btnBack.visibility = when (step.isBackButtonPresent) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }

                    binding.vOrderProcessProgressView.navigateToCorrectStep(step, isDelivery)

                    // The adapter is bound only on the first task with an eventId; later emissions
                    // just move the pager. Swiping is disabled, so pages change only through
                    // setCurrentItem.
                    if (it.eventId != null && adapter == null) {
                        adapter = ActiveOrderAdapter(this@ActiveOrderFragment, it.eventId!!)
                        binding.viewPager.adapter = adapter
                        binding.viewPager.isUserInputEnabled = false
                    }
                } else {
                    (activity as MainActivity).showToolbar()
                }
            }
        }

        // A null value leaves the next button disabled.
        viewModel.enableNextButtonLD.observe(viewLifecycleOwner) { binding?.btnNextStep?.isEnabled = it ?: false }

        viewModel.showContentLD.observe(viewLifecycleOwner) {
            binding?.apply {
                // The step is read from the repository's active task, and a null task is passed on
                // as a null step.
                val task = TaskRepository.activeGraphTask.value
                val activeOrderStep = ActiveOrderStep.getActiveOrderStep(task?.activeOrderStep)

                gActiveOrder.visibility = if (it.isActiveOrder()) View.VISIBLE else View.GONE
                // The back and next buttons stay hidden during a transmitting step, even while the
                // active-order group is visible.
                gBottomNavigationActions.visibility =
                    if (it.isActiveOrder() && !activeOrderStep.isTransmittingStep()) View.VISIBLE else View.GONE
                gNoActiveOrder.visibility = if (it.isNoOrder()) View.VISIBLE else View.GONE
                gPausedOrders.visibility = if (it.isPausedOrders()) View.VISIBLE else View.GONE
                progressBar.visibility = if (it.isLoading()) View.VISIBLE else View.GONE
            }
        }

        viewModel.showTransmitSuccessDialogLD.observe(viewLifecycleOwner) {
            // Only an explicit true shows the dialog; null or false does nothing.
            val showSuccessDialog = it.contentIfNotConsumed
            if (showSuccessDialog == true) {
                // Both view models are cleared before the activity check, so they are reset even
                // when no dialog can be shown.
                qualityProtocolViewModel.clearViewModelData()
                viewModel.clearViewModelData()
                activity ?: return@observe
                AlertDialogFactory.createTransmitSuccessDialog(activity = activity!!)
                (activity as? MainActivity)?.showMenu()
            }
        }
    }

    override fun onClick(v: View?) {
        activity?.hideKeyboard()

        // A null view ends the click handling early.
        when (v?.id ?: return) {
            R.id.btnBack -> viewModel.navigateToPreviousStep()
            // Moving to the next step needs the activity, so the click is ignored while detached.
            R.id.btnNextStep -> viewModel.navigateToNextStep(activity ?: return)
        }
    }

    private fun showOverflowMenu(event: Event?) {
        // A null event gives the bottom sheet a null event id.
        val bottomSheet = ActiveOrderShowMoreBottomSheet.newInstance(event?.eventId)
        bottomSheet.setOnPauseOrderActionListener(object : OnPauseOrderActionListener {
            override fun onClick() {
                showPauseOrderDialog()
            }
        })
        bottomSheet.setOnAbortOrderActionListener(object : OnAbortOrderActionListener {
            override fun onClick() {
                navigate { ActiveOrderFragmentDirections.actionActiveOrderFragmentToAbortOrderBottomSheet() }
            }
        })
        bottomSheet.setOnEventDetailsActionListener(object : OnEventDetailsActionListener {
            override fun onClick(eventId: String) {
                navigate {
                    ActiveOrderFragmentDirections.actionActiveOrderFragmentToActiveOrderEventDetailsBottomSheet(
                        eventId,
                        canNavigateUp = false
                    )
                }
            }
        })
        // Without an activity the bottom sheet is never shown.
        activity?.supportFragmentManager?.let {
            bottomSheet.show(it, ActiveOrderShowMoreBottomSheet::class.java.name)
        }
    }

    /**
     * Invoked from the overflow sheet's pause action; it does nothing while the fragment is
     * detached.
     */
    fun showPauseOrderDialog() {
        activity ?: return
        AlertDialogFactory.createPauseOrderDialog(
            activity = activity!!,
            confirmListener = {
                qualityProtocolViewModel.clearViewModelData()
                viewModel.pauseOrder()
                lifecycleScope.launch {
                    // After pausing, the fragment waits one second and then navigates to itself
                    // again through the global action, so the checks run anew.
                    delay(1000)
                    navigate { ActiveOrderFragmentDirections.actionGlobalActiveOrderFragment() }
                }
            }
        )
    }
}

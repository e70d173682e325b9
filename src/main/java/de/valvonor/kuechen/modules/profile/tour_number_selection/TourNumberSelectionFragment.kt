/*
 * Shows the tour numbers as a selectable list and hides it while an order is active or paused.
 * Each emission of viewModel.tourNumbersLD is wrapped into rows that carry the toggle callback, so
 * a tap goes back to viewModel.toggle and the result returns as a new emission. The reset button
 * calls deselectAll. ActiveOrderViewModel is asked to check for paused and active tasks, and its
 * showContentLD decides which views are visible.
 */
package de.valvonor.kuechen.modules.profile.tour_number_selection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber
import de.valvonor.kuechen.databinding.FragmentTourNumberSelectionBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TourNumberSelectionFragment : BaseFragment<FragmentTourNumberSelectionBinding>
    (R.layout.fragment_tour_number_selection, FragmentTourNumberSelectionBinding::bind) {

    private val viewModel : TourNumberSelectionViewModel by viewModel()
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity rather than this
     * fragment and shares its state with other screens.
     */
    private val activeOrderViewModel by sharedViewModel<ActiveOrderViewModel>()

    private val adapter = TourNumberRecyclerViewAdapter()
    /**
     * Kept in one field so that every row built for every emission gets the same callback
     * instance.
     */
    private val toggle : (TourNumber) -> Unit = {
        item -> viewModel.toggle(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.tourNumberList.layoutManager = LinearLayoutManager(requireContext())
            it.tourNumberList.adapter = adapter

            it.resetButton.setOnClickListener {
                viewModel.deselectAll()
            }

        }

        viewModel.tourNumbersLD.observe(viewLifecycleOwner) {
            // Every emission rebuilds all row wrappers, and the full list goes to the adapter
            // instead of only the changed entries.
            val items = it.map { number -> RVItemTourNumber(number, toggle) }
            adapter.addItemsWithDiffCheck(items)

        }

        // These calls only start the checks; their outcome arrives through showContentLD, which
        // setupViewLifecycleSubscriptions observes.
        activeOrderViewModel.checkForPausedTasks()
        activeOrderViewModel.checkForActiveTask(null)
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        activeOrderViewModel.showContentLD.observe(viewLifecycleOwner) {
            if (binding != null) {
                // Loading is tested first, so it wins over the order flags and shows only the
                // progress bar. The list and reset button appear only when there is neither an
                // active order nor a paused order. Otherwise only the disabled text is shown.
                when {
                    it.isLoading() -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                        binding?.disabledTextView?.visibility = View.GONE
                        binding?.resetButton?.visibility = View.GONE
                        binding?.tourNumberList?.visibility = View.GONE
                    }
                    !it.isActiveOrder() && !it.isPausedOrders() -> {
                        binding?.progressBar?.visibility = View.GONE
                        binding?.disabledTextView?.visibility = View.GONE
                        binding?.resetButton?.visibility = View.VISIBLE
                        binding?.tourNumberList?.visibility = View.VISIBLE
                    }
                    else -> {
                        binding?.progressBar?.visibility = View.GONE
                        binding?.disabledTextView?.visibility = View.VISIBLE
                        binding?.resetButton?.visibility = View.GONE
                        binding?.tourNumberList?.visibility = View.GONE
                    }
                }
            }
        }
    }
}

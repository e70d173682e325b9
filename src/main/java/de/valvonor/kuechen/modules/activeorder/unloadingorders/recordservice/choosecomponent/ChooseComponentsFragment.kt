/*
 * Lets the user pick components and returns the picked set to the screen that opened it. When the
 * view is created, it sets up the toolbar and the list. It then asks ChooseComponentsViewModel to
 * load components using the navigation arguments and the items already selected. The view model's
 * live list is turned into rows by ChooseComponentsRVItemsFactory, and each row's check callback
 * goes to viewModel.onComponentCheck. Tapping confirm publishes viewModel.selectedItems as a
 * fragment result and navigates up, while the back arrow only navigates up.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.choosecomponent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.FragmentRecordServiceChooseComponentBinding
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.RecordServiceViewModel
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.choosecomponent.items.ChooseComponentsRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseComponentsFragment :
    BaseFragment<FragmentRecordServiceChooseComponentBinding>(R.layout.fragment_record_service_choose_component, FragmentRecordServiceChooseComponentBinding::bind) {

    // get activity scoped viewmodel
    private val recordServiceViewModel: RecordServiceViewModel by sharedViewModel()

    // get fragment scoped viewmodel
    private val viewModel: ChooseComponentsViewModel by viewModel()

    private val args: ChooseComponentsFragmentArgs by navArgs()
    /**
     * The adapter belongs to the fragment rather than to the binding, so the same instance is
     * attached again whenever the view is recreated.
     */
    private val adapter = BaseListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        /* start fetching data and map the response to show a single event item list in the recyclerview*/
        viewModel.loadComponents(args.epId, args.orderPosNumber, args.selectedItems.toMutableList())
    }

    private fun setupRecyclerView() {
        // If the binding is null, the list is left without a layout manager or adapter.
        binding?.run {
            rvOrderEvents.layoutManager = LinearLayoutManager(requireContext())
            rvOrderEvents.adapter = adapter
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        // A null list is shown as an empty one, so the rows are cleared rather than left stale.
        viewModel.orderSingleEventsLD.observe(viewLifecycleOwner) {
            adapter.submitNewList(
                ChooseComponentsRVItemsFactory.getSingleEvents(
                    it ?: emptyList(),
                    viewModel::onComponentCheck
                )
            )
        }
    }

    private fun setupToolbar() {
        val drawable = getDrawable(R.drawable.vd_arrow_back)
        // The tint is applied only when the drawable resolved.
        drawable?.setTint(getColor(R.color.onSurface))

        binding?.run {
            toolbar.navigationIcon = drawable
            toolbar.setTitle(R.string.table_row_seperater_title_components)
            // The back arrow publishes no result, so the opening screen gets no new selection from
            // this path.
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            ivConfirm.setOnClickListener {
                // The result is set before navigating up, with the selection the view model holds
                // at the moment of the tap, keyed so that a listener registered for
                // REQUEST_CHOOSE_COMPONENTS can read EXTRA_SELECTED_ITEMS.
                setFragmentResult(
                    REQUEST_CHOOSE_COMPONENTS,
                    bundleOf(EXTRA_SELECTED_ITEMS to viewModel.selectedItems)
                )
                findNavController().navigateUp()
            }
        }
    }

    /**
     * These keys must match the ones used by whoever listens for the result.
     */
    companion object {
        const val REQUEST_CHOOSE_COMPONENTS = "chooseComponents"
        const val EXTRA_SELECTED_ITEMS = "selectedItems"
    }
}

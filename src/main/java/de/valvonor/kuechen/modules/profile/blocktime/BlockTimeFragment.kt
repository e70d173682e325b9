/*
 * Shows the user's block times as a list and lets them add or delete entries. The view model is
 * asked to load when the view is created and on each swipe-refresh. Every UI state it emits is
 * turned into error reporting, a success toast, the refresh spinner and a freshly built item list.
 * Adding goes through a bottom sheet whose submit callback passes the dates and reason to the view
 * model. Each row's delete callback first asks for confirmation.
 */
package de.valvonor.kuechen.modules.profile.blocktime

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.toastStringRes
import de.valvonor.kuechen.databinding.FragmentBlockTimeBinding
import de.valvonor.kuechen.modules.profile.blocktime.items.RVItemBlockTime
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import de.valvonor.kuechen.utils.recyclerv2.SpaceRvItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockTimeFragment :
    BaseFragment<FragmentBlockTimeBinding>(R.layout.fragment_block_time, FragmentBlockTimeBinding::bind) {

    private val viewModel: BlockTimeViewModel by viewModel()
    private val adapter = BaseRecyclerViewAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the list is wired up; results reach the screen only through the
        // state observer registered below.
        viewModel.loadBlockTime()

        binding?.apply {
            rvBlocTime.layoutManager = LinearLayoutManager(rvBlocTime.context)
            rvBlocTime.adapter = adapter
            swipeRefreshLayout.setOnRefreshListener { viewModel.loadBlockTime() }
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        // An add error is emitted with its own message only when that message is non-null.
        // Otherwise a get error, or failing that a delete error, is replaced by the general app
        // error; the delete error is read only when the get error yields nothing.
        viewModel.blockTimeUiStateLD.observe(viewLifecycleOwner) { state ->
            val error = state.errorAdd?.getContentIfNotConsumed()?.takeIf { it.errorMessage != null }
                ?: (state.errorGet?.getContentIfNotConsumed() ?: state.errorDelete?.getContentIfNotConsumed())
                    ?.let { CoreAppController.instance.getGeneralAppError() }
            error?.let { CoreAppController.emitError(it) }
            state.successAdd?.getContentIfNotConsumed()?.let { toastStringRes(R.string.toast_block_time_submitted) }
            // The spinner stays on while any of the load, add or delete operations is running, not
            // only after a pull.
            binding?.swipeRefreshLayout?.isRefreshing = state.isGetLoading || state.isAddLoading || state.isDeleteLoading

            val items: MutableList<BaseRecyclerViewItem<*>> = mutableListOf()
            state.blockTimes.forEach { blockTime ->
                items.add(RVItemBlockTime(blockTime) { blockTimeToDelete ->
                    AlertDialogFactory.createDeleteBlockDayDialog(requireActivity()) {
                        viewModel.deleteBlockingTime(blockTimeToDelete)
                    }
                })
                // A one-unit divider follows every row, so three block times give three rows,
                // three dividers and the trailing spacer: seven items.
                items.add(SpaceRvItem(1, dividerColor = getColor(R.color.divider_color)))
            }
            items.add(SpaceRvItem(120)) // Safe space for FAB btn
            // The whole list is rebuilt on each emission and handed over with a diff check rather
            // than being patched in place.
            adapter.addItemsWithDiffCheck(items)

            // The click listener is reassigned on every emission, so only the latest assignment is
            // active.
            binding?.fabAddBlockTime?.setOnClickListener {
                AddBlockTimeBottomSheet.newInstance().apply {
                    // The sheet is dismissed before the add request; allowing state loss avoids an
                    // exception if the fragment state was already saved.
                    onSubmit = { startDate, endDate, reason ->
                        dismissAllowingStateLoss()
                        viewModel.addBlockingTime(startDate, endDate, reason)
                    }
                    onDataIncomplete = { AlertDialogFactory.createIncompleteDataDialog(requireActivity()) }
                }.show(childFragmentManager, AddBlockTimeBottomSheet::class.java.name)
            }
        }
    }
}

/*
 * Shows one quality protocol group as a list of subgroups inside a bottom sheet, driven by the
 * sorting number and title passed as navigation arguments. On view creation it asks the shared
 * view model to load the subgroups for that sorting and sets up the toolbar and list. Each groupLD
 * emission is turned into adapter items by the factory. Tapping a subgroup opens the subgroup
 * screen with the same sorting. Confirm and close both notify the view model and pop back.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.group

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.FragmentQualityProtocolGroupBinding
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolViewModel
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.group.items.QualityProtocolGroupRVItemsFactory
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QualityProtocolGroupFragment :
    BaseFragment<FragmentQualityProtocolGroupBinding>(
        R.layout.fragment_quality_protocol_group,
        FragmentQualityProtocolGroupBinding::bind
    ) {

    companion object {
        const val EXTRA_SORTING = "sorting"
        const val EXTRA_TITLE = "title"
    }

    private val args: QualityProtocolGroupFragmentArgs by navArgs()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the loaded group and
     * confirmations are shared with the other quality protocol screens rather than owned by this
     * sheet.
     */
    private val viewModel: QualityProtocolViewModel by sharedViewModel()

    /**
     * Created once per fragment instance and reattached to each new RecyclerView in
     * setupRecyclerView.
     */
    private val adapter = BaseListAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the subgroup screen, so the list is
        // reloaded for the current sorting.
        viewModel.loadSubGroups(args.sorting)

        setupToolbar()

        setupRecyclerView()

    }


    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // not duplicated when it is recreated.
        viewModel.groupLD.observe(viewLifecycleOwner) { subGroups ->

            adapter.submitNewList(
                QualityProtocolGroupRVItemsFactory.createQuestionnaire(
                    subGroups,
                    ::onSubGroupClick
                )
            )

        }

    }

    private fun onSubGroupClick(subgroupTitle: String) {

        navigate {
            QualityProtocolGroupFragmentDirections.actionQualityProtocolGroupFragmentToQualityProtocolSubgroupFragment(
                args.sorting,
                subgroupTitle
            )
        }
    }

    private fun setupToolbar() {

        val navIcon = getDrawable(R.drawable.vd_close)
        // getDrawable may return null, in which case the tint is skipped and a null icon is set.
        navIcon?.setTint(getColor(R.color.onSurface))

        // If the binding is null, none of the toolbar or confirm listeners are installed.
        binding?.apply {
            toolbar.setNavigationIcon(navIcon)
            toolbar.title = args.title

            toolbar.setNavigationOnClickListener {
                closeBottomSheet()
            }

            ivConfirm.setOnClickListener {
                // The confirmation is recorded for this sorting before the sheet closes, so the
                // view model has it by the time navigation pops.
                viewModel.onConfirmGroupQuestion(args.sorting)
                closeBottomSheet()
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.rvQuestions?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@QualityProtocolGroupFragment.adapter
        }

    }

    private fun closeBottomSheet() {
        viewModel.onCloseBottomSheet()
        // Uses the activity's main nav host, so navigateUp pops this sheet from the main graph.
        Navigation.findNavController(requireActivity(), R.id.mainNavHostFragment).navigateUp()
    }
}

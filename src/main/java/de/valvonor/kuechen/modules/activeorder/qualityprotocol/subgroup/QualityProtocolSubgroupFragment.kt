/*
 * Shows the questions of one quality-protocol subgroup, chosen by the subgroupTitle navigation
 * argument, as a vertical list. When the view is created, the fragment asks the view model to load
 * that subgroup's questions. The observer then turns each emitted subgroup into list items for the
 * adapter. The view model comes from Koin's sharedViewModel, so it is shared with the activity,
 * and the back and confirm actions report to that same instance.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.subgroup

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.FragmentQualityProtocolGroupBinding
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolViewModel
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.subgroup.items.QualityProtocolSubGroupRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QualityProtocolSubgroupFragment : BaseFragment<FragmentQualityProtocolGroupBinding>(
    R.layout.fragment_quality_protocol_group,
    FragmentQualityProtocolGroupBinding::bind,
) {

    private val args: QualityProtocolSubgroupFragmentArgs by navArgs()

    private val viewModel: QualityProtocolViewModel by sharedViewModel()

    /**
     * Created once for each fragment instance and attached to the RecyclerView again each time a
     * new view is built in setupRecyclerView.
     */
    private val adapter = BaseListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, so the questions
        // are requested again each time.
        viewModel.loadSubGroupQuestions(args.subgroupTitle)
        setupToolbar()
        setupRecyclerView()
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        // The observer is tied to the view lifecycle, so it stops once the view is destroyed. Each
        // emission replaces the whole list.
        viewModel.subGroupsLD.observe(viewLifecycleOwner) { subgroup ->
            adapter.submitNewList(QualityProtocolSubGroupRVItemsFactory.createSubGroup(subgroup))
        }
    }

    private fun setupToolbar() {
        val drawable: Drawable? = getDrawable(R.drawable.vd_back_button)
        // If the drawable cannot be loaded, no tint is applied and the toolbar gets a null
        // navigation icon.
        drawable?.setTint(getColor(R.color.onSurface))

        binding?.apply {
            toolbar.navigationIcon = drawable
            toolbar.title = args.subgroupTitle
            // Back navigates up before notifying the view model, while confirm notifies the view
            // model before navigating.
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
                viewModel.onBackFromSubgroupQuestions()
            }

            ivConfirm.setOnClickListener {
                viewModel.onConfirmSubgroupQuestion(args.subgroupTitle)
                findNavController().navigateUp()
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.rvQuestions?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because, inside apply, a bare adapter would refer to
            // the RecyclerView's own adapter property.
            adapter = this@QualityProtocolSubgroupFragment.adapter
        }
    }
}

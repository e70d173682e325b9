/*
 * Shows the quality-protocol questions for one event in a list and relays answers between its own
 * view model and the active-order view model, both obtained with Koin's sharedViewModel.
 * getInstance puts the event id into the arguments, and onViewCreated reads it back to start
 * loading. Each questionnaire update either shows the empty state or rebuilds the list rows
 * through QualityProtocolRVItemsFactory and passes the questionnaire to the active-order view
 * model. Answers flow to the active order, and invalidation events from the active order flow back
 * into this view model.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.databinding.FragmentQualityProtocolBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderFragmentDirections
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.items.QualityProtocolRVItemsFactory
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QualityProtocolFragment : BaseFragment<FragmentQualityProtocolBinding>(
	R.layout.fragment_quality_protocol,
	FragmentQualityProtocolBinding::bind
) {

	private val viewModel: QualityProtocolViewModel by sharedViewModel()
	private val activeOrderViewModel: ActiveOrderViewModel by sharedViewModel()

	/**
	 * Question rows are matched by their sorting value, so a question whose answer changed is
	 * re-bound in place rather than removed and re-inserted.
	 */
	private val adapter = BaseListAdapter<BaseRecyclerViewItem<*>>(object : DiffUtil.ItemCallback<BaseRecyclerViewItem<*>>() {
		override fun areItemsTheSame(
			oldItem: BaseRecyclerViewItem<*>,
			newItem: BaseRecyclerViewItem<*>
		): Boolean {
			// For example, an old question with sorting 3 and no answer and a new one with sorting
			// 3 and an answer count as the same item with different contents.
			return if (oldItem.data is GeneralQuestionPresentationData && newItem.data is GeneralQuestionPresentationData) {
				(oldItem.data as GeneralQuestionPresentationData).sorting == (newItem.data as GeneralQuestionPresentationData).sorting
			} else {
				oldItem.data == newItem.data
			}
		}

		override fun areContentsTheSame(
			oldItem: BaseRecyclerViewItem<*>,
			newItem: BaseRecyclerViewItem<*>
		): Boolean = oldItem.data == newItem.data
	})

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupList()

		// Without an event id no load is started, so the observers below never get a
		// questionnaire.
		val eventId = arguments?.getString(EXTRA_EVENT_ID) ?: return
		viewModel.loadQuestions(eventId)
	}

	private fun setupList() {
		binding?.rvQuestions?.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = this@QualityProtocolFragment.adapter
		}
	}

	override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
		super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

		viewModel.questionnaireLD.observe(viewLifecycleOwner) { questionnaire ->
			binding?.tvEmptyState?.isVisible = questionnaire.isEmpty()
			// On an empty questionnaire the list and the active-order view model are left
			// unchanged.
			if (questionnaire.isEmpty()) {
				binding?.progressBar?.isVisible = false
				return@observe
			}

			binding?.apply {
				rvQuestions.isVisible = true
				progressBar.isVisible = false
			}

			adapter.submitNewList(
				QualityProtocolRVItemsFactory.createQuestionnaire(
					questionnaire ?: return@observe,
					viewModel::updateAnsweredQuestion,
					{ sorting, groupName ->
						navigate {
							ActiveOrderFragmentDirections.actionActiveOrderFragmentToQualityProtocolBottomSheet(
								sorting ?: 0,
								groupName
							)
						}
					}
				)
			)

			activeOrderViewModel.setQuestionnaire(questionnaire)
		}

		viewModel.answeredQuestionsLD.observe(viewLifecycleOwner) {
			activeOrderViewModel.updateAnsweredQuestions(it)
		}

		activeOrderViewModel.invalidateQuestionnaireDataLD.observe(viewLifecycleOwner) {
			// Null content ends the handler; otherwise a new mutable copy of the answers goes to
			// invalidateQuestionnaire.
			val answeredQuestions = it.contentIfNotConsumed
				?: return@observe

			viewModel.invalidateQuestionnaire(answeredQuestions.toMutableList())
		}
	}

	companion object {
		private const val EXTRA_EVENT_ID = "extra_event_id"

		/**
		 * The event id is stored under EXTRA_EVENT_ID, the key onViewCreated reads.
		 */
		fun getInstance(eventId: String): QualityProtocolFragment {
			val bundle = Bundle()
			bundle.putString(EXTRA_EVENT_ID, eventId)

			val fragment = QualityProtocolFragment()
			fragment.arguments = bundle
			return fragment
		}
	}
}

/*
 * Lists the documents of one event and lets the user reload them by swiping or through onRefresh.
 * getInstance stores the event id in the fragment arguments. onViewCreated reads it back and
 * passes it to the view model, both for the first load and for every forced reload. Each emission
 * of the view model's documents LiveData goes through a factory that builds list items. These
 * items are wired to this fragment's view and download handlers and to the view model's cancel
 * actions. The emission also hides the progress and refresh indicators and toggles the empty
 * state.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.base.permissions.Permissions
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.utils.extensions.isImageFile
import de.valvonor.kuechen.core.utils.extensions.isPdfFile
import de.valvonor.kuechen.databinding.FragmentEventPagerDocumentsBinding
import de.valvonor.kuechen.modules.events.details.EventDetailsViewModel
import de.valvonor.kuechen.modules.events.details.pagerdocuments.items.EventPagerDocumentsRVItemsFactory
import de.valvonor.kuechen.modules.events.details.pagerdocuments.usecase.LoadDocumentsUseCase
import de.valvonor.kuechen.utils.CommonIntentUtils
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import de.valvonor.kuechen.utils.toplevelfun.isNetworkAvailable
import de.valvonor.kuechen.utils.toplevelfun.onNoInternetConnection
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventPagerDocumentsFragment : BaseFragment<FragmentEventPagerDocumentsBinding>(
    R.layout.fragment_event_pager_documents, FragmentEventPagerDocumentsBinding::bind
) {

    companion object {
        /**
         * Bundle key that getInstance writes and onViewCreated reads.
         */
        private const val EXTRA_EVENT_ID = "extra_event_id"

        fun getInstance(eventId: String) = EventPagerDocumentsFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_EVENT_ID, eventId)
            }
        }
    }

    private val viewModel by viewModel<EventDetailsViewModel>()

    /**
     * Holds the items built from the latest documents emission and stays null until the first one.
     */
    private var adapterItems: List<BaseRecyclerViewItem<*>>? = null
    private var adapter: BaseListAdapter? = null
    private var eventId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created each time the view is created, because the RecyclerView belongs
        // to the new view.
        adapter = BaseListAdapter()
        // This is null when the fragment was built without getInstance, and it is passed on to the
        // view model unchanged.
        eventId = arguments?.getString(EXTRA_EVENT_ID)
        binding?.run {
            rvDocuments.layoutManager = LinearLayoutManager(requireContext())
            rvDocuments.adapter = adapter
            swipeRefreshLayout.apply {
                setOnRefreshListener {
                    // A swipe passes true, unlike the initial load below, which relies on the
                    // default.
                    viewModel.getEventDocuments(eventId, true)
                }
            }
        }
        viewModel.getEventDocuments(eventId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy rather than onDestroyView, so the subscription outlives a view
        // that is recreated.
        LoadDocumentsUseCase.removeSubscription()
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        // The view lifecycle owner ends observation when the view is destroyed. The binding is
        // still reached through safe calls.
        viewModel.documentsLD.observe(viewLifecycleOwner) { documents ->
            this.adapterItems = EventPagerDocumentsRVItemsFactory.getEventDocuments(
                documents,
                this::onDocumentDownload,
                viewModel::cancelDownload,
                this::onDocumentView,
                viewModel::cancelUpload
            )
            binding?.progressBar?.visibility = View.GONE
            binding?.swipeRefreshLayout?.isRefreshing = false
            // A null list compares false here, so the empty state shows only for a list that is
            // really empty.
            binding?.tvEmptyState?.isVisible = adapterItems?.isEmpty() == true
            adapter?.submitNewList(adapterItems ?: listOf())
        }
    }

    /**
     * Storage read permission is requested before opening. Only PDFs and images are opened, and
     * any other file type does nothing.
     */
    private fun onDocumentView(document: Document) {
        activity?.let {
            Permissions.requestReadToStoragePermission(it) {
                if (document.isPdfFile())
                    CommonIntentUtils.onPdfFile(requireActivity(), document.filePath)
                else if (document.isImageFile())
                    CommonIntentUtils.onImageFile(requireActivity(), document.filePath)
            }
        }
    }

    private fun onDocumentDownload(document: Document) {
        downloadDocument(document)
    }

    /**
     * The download is requested before connectivity is checked. When offline, the alert only
     * informs the user and doesn't stop the request.
     */
    private fun downloadDocument(document: Document) {
        activity?.let {
            viewModel.downloadDocument(document)
            if (!it.isNetworkAvailable) {
                it.onNoInternetConnection(R.string.alert_text_no_internet_connection)
            }
        }
    }

    /**
     * Lets a host start a reload. The spinner is turned on here because no swipe gesture started
     * it.
     */
    fun onRefresh() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.getEventDocuments(eventId, true)
    }
}

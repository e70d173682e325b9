/*
 * Shows the service protocol step of an active order as a list with a photo-capture view on top.
 * The fragment's own view model loads the protocol data. Each emission of serviceProtocolDataLD
 * rebuilds the list through ServiceProtocolRVItemsFactory and re-binds the image view. Note text,
 * checkbox and image changes go to both the local view model and the activity-shared
 * ActiveOrderViewModel. The shared model can also ask this screen to show its image error through
 * a one-shot event.
 */
package de.valvonor.kuechen.modules.activeorder.serviceprotocol

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.activeorder.data.RecordService
import de.valvonor.kuechen.core.modules.setup.data.ImageSetup
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.toplevelfun.multipleLet
import de.valvonor.kuechen.databinding.FragmentServiceProtocolBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderFragmentDirections
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.serviceprotocol.items.ServiceProtocolRVItemsFactory
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.ImageActionsBottomSheet
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceProtocolFragment : BaseFragment<FragmentServiceProtocolBinding>(
    R.layout.fragment_service_protocol,
    FragmentServiceProtocolBinding::bind
) {
    private val viewModel by viewModel<ServiceProtocolViewModel>()
    /**
     * Scoped to the activity, so the active-order host and sibling screens see the same state
     * changes made here.
     */
    private val activeOrderViewModel by sharedViewModel<ActiveOrderViewModel>()

    /**
     * Created once per fragment instance and re-attached to the RecyclerView each time the view is
     * created.
     */
    private val adapter = BaseListAdapter()

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. The Boolean success flag goes to takeImagesView, and is
     * dropped if the view is already gone.
     */
    private val takePhoto =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            binding?.takeImagesView?.onImageTaken(it)
        }

    companion object {
        const val MIN_IMAGES_REQUIRED = 2

        fun getInstance() = ServiceProtocolFragment()

        /**
         * For example, 1 image gives false and 2 or more give true.
         */
        fun isAllImagesPresent(images: List<String>): Boolean = images.size >= MIN_IMAGES_REQUIRED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load service protocol data
        viewModel.getServiceProtocolData()

        binding?.rvServiceProtocol?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        viewModel.serviceProtocolDataLD.observe(viewLifecycleOwner) { data ->
            binding?.apply {
                // Shown only when the active task's flag is exactly true. A missing task or a null
                // flag hides it.
                takeImagesView.isVisible = TaskRepository.activeGraphTask.value?.usingImagesChecked == true
                takeImagesView.setNumberOfImages(ImageSetup.numberOfMainActiveOrderFlowImages)
                takeImagesView.setImages(
                    data?.images.orEmpty()
                )
                // Callbacks are set again on every emission, so they always point at this
                // fragment's current methods.
                takeImagesView.setOnUpdateActiveOrder(::updateServiceProtocolImages)
                takeImagesView.setActivityResultLauncher(takePhoto)
                takeImagesView.setOnViewImageClick(::onViewImageClick)
            }

            // The whole list is rebuilt from the latest data. The note text goes to the local view
            // model while typing, and afterNoteTextChange goes to the shared one.
            adapter.submitNewList(
                ServiceProtocolRVItemsFactory.createLayout(
                    serviceProtocolData = data,
                    onNoteTextChange = ::onNoteTextChange,
                    afterNoteTextChange = activeOrderViewModel::onAcceptanceProtocolNoteTextChange,
                    onEditServiceClick = ::onEditServiceClick,
                    onServiceProtocolChecked = ::onServiceProtocolChecked,
                )
            )
        }

        activeOrderViewModel.invalidateServiceProtocolLD.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotConsumed() != null) {
                viewModel.showServiceProtocolImagesError()
            }
        }
    }

    private fun onEditServiceClick(recordService: RecordService) {
        // The lambda takes both values as non-null Strings and opens the record-service sheet in
        // edit mode.
        multipleLet(recordService.epId, recordService.orderPosNumber) { epId: String, orderPosNumber: String  ->
            navigate {
                ActiveOrderFragmentDirections.actionActiveOrderFragmentToRecordServiceBottomSheet(
                    epId = epId,
                    orderPosNumber = orderPosNumber,
                    isEditMode = true
                )
            }
        }
    }

    private fun onNoteTextChange(note: String) {
        viewModel.updateProtocolData(acceptanceProtocolNote = note)
    }

    private fun onServiceProtocolChecked(isChecked: Boolean) {
        // The shared view model tracks the order-level checked state, while the local one keeps
        // the protocol data in sync.
        activeOrderViewModel.onAcceptanceProtocolChecked(isChecked)
        viewModel.updateProtocolData(acceptanceProtocolChecked = isChecked)
    }

    private fun onViewImageClick(bottomSheet: ImageActionsBottomSheet, imagePath: String) {
        bottomSheet.setOnViewImage {
            navigate { NavGraphDirections.actionGlobalImagePreviewBottomSheet(imagePath, true) }
        }
        // If the fragment has no activity, the sheet is not shown. The class name is used as the
        // fragment tag.
        activity?.supportFragmentManager?.let {
            bottomSheet.show(it, ImageActionsBottomSheet::class.java.name)
        }
    }

    private fun updateServiceProtocolImages(images: List<String>) {
        // The shared order is updated first, and then the local model re-checks its image error
        // against the new list.
        activeOrderViewModel.updateServiceProtocolImages(images)
        viewModel.invalidateImagesError(images)
    }
}

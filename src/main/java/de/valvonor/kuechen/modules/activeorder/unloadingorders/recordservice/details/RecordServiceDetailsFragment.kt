/*
 * Shows and edits one record-service entry for an order position. On view creation it asks
 * RecordServiceViewModel to load the group from the nav args epId, orderPosNumber and isEditMode.
 * Each orderEventLD emission is then rendered as list items and, when the active task uses images,
 * as an image-capture view. User edits, confirm, delete and back are all forwarded to the view
 * model, which answers through closeScreenLD, imageIsLoadingLD and backendErrorLD. While an image
 * is loading, confirm, toolbar navigation and delete are blocked and an overlay swallows clicks;
 * chosen components come back through the "chooseComponents" fragment result.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.setup.data.ImageSetup
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.FragmentRecordServiceDetailsBinding
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.RecordServiceViewModel
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items.RecordServiceRVItemsFactory
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecordServiceDetailsFragment : BaseFragment<FragmentRecordServiceDetailsBinding>(
    layoutId = R.layout.fragment_record_service_details,
    viewBindingFactory = FragmentRecordServiceDetailsBinding::bind
) {
    private val args: RecordServiceDetailsFragmentArgs by navArgs()

    internal val viewModel: RecordServiceViewModel by viewModel()

    private val reasonAdapter = BaseListAdapter()

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment is started. The view model is told only on success, but the image view always gets
     * the boolean, so it also learns of a cancelled or failed capture.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            viewModel.onImageLoadedSuccessful()
        }
        binding?.takeImagesView?.onImageTaken(it)
    }

    companion object {

        const val EXTRA_ORDER_POS_NUMBER = "orderPosNumber"
        const val EXTRA_EP_ID = "epId"
        const val IS_EDIT_MODE = "isEditMode"

        const val MIN_IMAGES_REQUIRED = 2

        /**
         * True when the list has at least MIN_IMAGES_REQUIRED entries: one path gives false, two
         * or three give true.
         */
        fun isAllImagesPresent(images: List<String>): Boolean {
            return images.size >= MIN_IMAGES_REQUIRED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        binding?.apply {
            rvEventOrderDetails.layoutManager = LinearLayoutManager(requireContext())
            rvEventOrderDetails.adapter = reasonAdapter

            tvDeleteRecordService.setOnClickListener {
                onDeleteRecordServiceClick()
            }

            // Intercept all clicks when image loading (to ignore list + return button clicks)
            vImageLoading.setOnClickListener {}
        }

        // Runs on every onViewCreated, so a recreated view loads the group again instead of
        // relying on earlier state.
        viewModel.loadEventOrderGroup(
            epId = args.epId,
            orderPosNumber = args.orderPosNumber,
            isEditMode = args.isEditMode
        )

        setupSubscriptions()

        // The chooser's result replaces the view model's selection; a missing "selectedItems" list
        // becomes an empty list, which clears the selection.
        setFragmentResultListener(
            "chooseComponents"
        ) { _, result ->
            viewModel.setSelectedItems(result.getParcelableArrayList(
                "selectedItems"
            ) ?: arrayListOf())
        }
    }


    /*********************************************
     * Actions + Handler
     *********************************************/

    private fun onDeleteRecordServiceClick() {
        // peekContent reads without consuming, so this check leaves the loading observer's
        // one-time handling intact. Deletion is allowed only when no loading state was ever posted
        // or the last one was false.
        if (viewModel.imageIsLoadingLD.value != null &&
            viewModel.imageIsLoadingLD.value?.peekContent() != false) {
            return
        }
        // No dialog is shown if the fragment is detached from its activity; deleteRecordService
        // runs only when the user confirms the dialog.
        AlertDialogFactory.createRemoveRecordServiceDialog(activity ?: return) {
            viewModel.deleteRecordService()
        }
    }


    /*********************************************
     * Setup Views & Variables
     *********************************************/

    private fun setupToolbar() {
        val icon = getDrawable(R.drawable.vd_close)?.apply {
            setTint(getColor(R.color.onSurface))
        }

        binding?.apply {
            toolbar.navigationIcon = icon
            toolbar.setTitle(R.string.overlay_order_title_record_service)

            // The same back handler is installed again when image loading finishes, because the
            // loading observer removes it while loading.
            setToolbarNavigationOnClickListener()

            ivConfirm.setOnClickListener {
                // Confirm passes edit mode so the view model can tell an update of an existing
                // entry from a new one.
                viewModel.confirmRecordService(args.isEditMode)
            }
        }
    }

    private fun setToolbarNavigationOnClickListener() {
        binding?.apply {
            toolbar?.setNavigationOnClickListener {
                viewModel.onDetailsBack()
            }
        }
    }


    /*********************************************
     * Subscriptions
     *********************************************/

    private fun setupSubscriptions() {
        // Every emission rebuilds the whole screen, so the image view's callbacks and launcher are
        // set again on each update.
        viewModel.orderEventLD.observe(viewLifecycleOwner) { orderGroup ->
            binding?.apply {
                progressBar.visibility = View.GONE
                tvDeleteRecordService.visibility =
                    if (args.isEditMode) View.VISIBLE
                    else View.GONE

                // A missing active task counts as not using images, which hides the image view.
                takeImagesView.visibility =
                    if (TaskRepository.activeGraphTask.value?.usingImagesChecked == true) View.VISIBLE
                    else View.GONE

                if (TaskRepository.activeGraphTask.value?.usingImagesChecked == true) {
                    takeImagesView.setImages(orderGroup?.images ?: listOf())
                    takeImagesView.setNumberOfImages(ImageSetup.numberOfCustomerServiceImages)
                    takeImagesView.setOnUpdateActiveOrder { images ->
                        viewModel.onUpdateImages(images)
                    }
                    takeImagesView.setActivityResultLauncher(takePicture)
                    takeImagesView.setOnViewImageClick { bottomSheet, imagePath ->
                        onViewImageClick(bottomSheet, imagePath)
                    }
                }

                // Each list callback forwards user input straight to the view model; only
                // component choice is handled here, by navigating.
                reasonAdapter.submitNewList(
                    RecordServiceRVItemsFactory.createOrderItemRecordService(
                        recordServiceItem = orderGroup,
                        isEditMode = args.isEditMode,
                        onServiceErrorReasonClick = { serviceErrorReason ->
                            viewModel.onServiceErrorReasonClick(serviceErrorReason)
                        },
                        onCompliantNoteTextChange = { value ->
                            viewModel.onCompliantNoteTextChange(value)
                        },
                        onInternalNoteTextChange = { value ->
                            viewModel.onInternalNoteTextChange(value)
                        },
                        afterCompliantNoteTextChange = { value ->
                            viewModel.afterCompliantNoteTextChange(value)
                        },
                        afterInternalNoteTextChange = { value ->
                            viewModel.afterInternalNoteTextChange(value)
                        },
                        onChooseComponentClick = { order ->
                            onChooseComponentClick(order)
                        }
                    )
                )
            }
        }

        // contentIfNotConsumed makes the close event act once, so a re-delivered value after view
        // recreation does not navigate up a second time.
        viewModel.closeScreenLD.observe(viewLifecycleOwner) { close ->
            if (close.contentIfNotConsumed == true) closeBottomSheet()
        }

        // The inner isLoading is the unwrapped Boolean; a consumed event is ignored, so the
        // overlay state is applied once per posted value.
        viewModel.imageIsLoadingLD.observe(viewLifecycleOwner) { isLoading ->
            isLoading.contentIfNotConsumed?.let { isLoading ->
                binding?.apply {
                    vImageLoading.visibility =
                        if (isLoading) View.VISIBLE
                        else View.GONE
                    progressBar.visibility =
                        if (isLoading) View.VISIBLE
                        else View.GONE
                    // Removing the navigation listener while loading keeps the user from leaving
                    // mid-upload; confirm is disabled for the same reason.
                    if (isLoading) {
                        ivConfirm.isEnabled = false
                        toolbar.setNavigationOnClickListener(null)
                    } else {
                        ivConfirm.isEnabled = true
                        toolbar.setNavigationOnClickListener{ viewModel.onDetailsBack() }
                    }
                }
            }
        }

        // Each error is shown once; the event is dropped when the binding is already gone.
        viewModel.backendErrorLD.observe(viewLifecycleOwner) { backendErrorMessage ->
            backendErrorMessage?.contentIfNotConsumed?.let {
                val rootViewContainer = binding?.root ?: return@let
                // The snackbar stays until dismissed; a null error message shows empty text, and
                // the empty action only closes it.
                Snackbar.make(
                    rootViewContainer,
                    it.errorMessage ?: "",
                    Snackbar.LENGTH_INDEFINITE
                ).apply {
                    setAction(R.string.action_label_close) { }
                    show()
                }
            }
        }
    }


    /*********************************************
     * Close bottom sheet
     *********************************************/

    private fun closeBottomSheet() {
        // Uses the activity's main nav host controller, so this destination is popped from the
        // app's main graph.
        Navigation.findNavController(
            requireActivity(),
            R.id.mainNavHostFragment
        ).navigateUp()
    }


    /*********************************************
     * Navigation
     *********************************************/

    private fun onChooseComponentClick(order: EventArticlesContainer?) {
        // A null order, which the list can pass, is ignored.
        if (order == null) return
        navigate {
            // The current selection is passed as an array together with the order's epId and
            // orderPosNumber; the result returns through the "chooseComponents" listener.
            RecordServiceDetailsFragmentDirections.actionRecordServiceDetailsFragmentToChooseComponentsFragment(
                order.epId,
                order.orderPosNumber,
                viewModel.selectedItems.toTypedArray()
            )
        }
    }

    private fun onViewImageClick(bottomSheet: ImageActionsBottomSheet, imagePath: String) {
        // The view action opens a preview of this path with false as its second argument.
        bottomSheet.setOnViewImage {
            navigate {
                RecordServiceDetailsFragmentDirections.actionRecordServiceDetailsFragmentToImagePreviewFragment(
                    imagePath,
                    false
                )
            }
        }
        // Nothing is shown when the fragment has no activity; the class name serves as the
        // fragment tag.
        bottomSheet.show(
            activity?.supportFragmentManager ?: return,
            ImageActionsBottomSheet::class.java.name
        )
    }
}

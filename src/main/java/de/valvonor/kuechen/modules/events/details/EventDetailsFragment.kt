/*
 * Shows one event in a three-page pager and lets the user attach a camera photo, a gallery image
 * or a PDF to it. The view model loads the event in onCreate from the navigation arguments, and
 * its LiveData then builds the toolbar title and the close and refresh actions. A floating add
 * button, shown only on the documents page while the pager is idle, expands into camera, gallery
 * and file actions. Each action launches an activity-result contract whose callback collapses the
 * menu and opens the document preview with the chosen URI.
 */
package de.valvonor.kuechen.modules.events.details

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.base.permissions.Permissions
import de.valvonor.kuechen.core.modules.document.DownloadDocumentCoroutineWorker
import de.valvonor.kuechen.core.modules.document.data.DocumentPreviewExtra
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.orderNumber
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.core.utils.toplevelfun.toast
import de.valvonor.kuechen.databinding.FragmentEventDetailsBinding
import de.valvonor.kuechen.modules.events.details.pagerdetails.EventPagerDetailsFragment
import de.valvonor.kuechen.modules.events.details.pagerdocuments.EventPagerDocumentsFragment
import de.valvonor.kuechen.modules.events.details.pagerinvoice.EventPagerArticlesFragment
import de.valvonor.kuechen.modules.map.SharedMapViewModel
import de.valvonor.kuechen.utils.extensions.findCurrentFragment
import de.valvonor.kuechen.utils.extensions.getFileProviderUri
import de.valvonor.kuechen.utils.extensions.navigateFromEventDetails
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventDetailsFragment : BaseFragment<FragmentEventDetailsBinding>(
    R.layout.fragment_event_details,
    FragmentEventDetailsBinding::bind
) {
    private val sharedMapViewModel: SharedMapViewModel by sharedViewModel()
    private val viewModel: EventDetailsViewModel by viewModel()
    private val args: EventDetailsFragmentArgs by navArgs()
    /**
     * Whether the camera, gallery and file actions are expanded; it is changed only by
     * onFabExtended and onFabShrink, and fabAdd's click toggles on it.
     */
    private var isAllFabsVisible: Boolean = false
    private var adapter: EventDetailsAdapter? = null
    /**
     * Set just before the camera is launched and read in the takePicture callback, because the
     * TakePicture contract reports only a success flag and not the image location.
     */
    var captureImageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera target after the fragment is recreated while the camera app is open,
        // so the result callback still has the file; without saved state the current value is
        // kept.
        captureImageUri = savedInstanceState?.getParcelable("captureImageUri") ?: captureImageUri
        // Called in onCreate, so the event loads once per fragment instance rather than each time
        // the view is recreated.
        viewModel.loadEvent(args.eventId, args.openCustomerServiceId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("captureImageUri", captureImageUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFabs()
        setupViewPager()
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        // The toolbar is rebuilt on every emission of the event.
        viewModel.eventLD.observe(viewLifecycleOwner) { setupToolbar(it) }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // The page callback updates the add button only when the scroll state changes, so its
            // visibility is restored here when the fragment resumes on the documents page.
            if (viewPager.currentItem == EventDetailsAdapter.VIEW_PAGER_DOCUMENTS_POSITION) fabAdd.isVisible = true
            // Registered here and unregistered in onPause, so the callback is attached once per
            // resume and does not run while the fragment is paused.
            viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        }

    }

    override fun onPause() {
        super.onPause()
        binding?.apply {
            viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
        }

    }

    private fun setupToolbar(event: Event) {
        val closeDrawable = getDrawable(R.drawable.vd_close)
        binding?.apply {
            toolbar.navigationIcon = closeDrawable
            toolbar.title = getString(R.string.label_active_order, event.orderNumber)
            toolbar.setNavigationOnClickListener {
                if (args.canNavigateUp) {
                    findNavController().navigateUp()
                } else {
                    // Instead of popping the back stack, this asks the shared map view model to
                    // close its bottom sheet.
                    sharedMapViewModel.shouldCloseBottomSheet()
                }
            }
            // The refresh icon is visible only when canNavigateUp is false.
            ivRefresh.isGone = args.canNavigateUp
            ivRefresh.setOnClickListener {
                // Refresh goes to whichever page fragment is current; any other fragment type is
                // ignored.
                val viewPagerFragment = viewPager.findCurrentFragment(childFragmentManager)
                if (viewPagerFragment is EventPagerDetailsFragment) {
                    viewPagerFragment.onRefresh()
                } else if (viewPagerFragment is EventPagerDocumentsFragment) {
                    viewPagerFragment.onRefresh()
                } else if (viewPagerFragment is EventPagerArticlesFragment) {
                    viewPagerFragment.onRefresh()
                }
            }
        }
    }

    private fun setupViewPager() {
        binding?.apply {
            adapter = EventDetailsAdapter(this@EventDetailsFragment, args.eventId, args.openCustomerServiceId)
            viewPager.adapter = adapter

            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    EventDetailsAdapter.VIEW_PAGER_DETAILS_POSITION -> tab.setText(R.string.order_details_option_label_details)
                    EventDetailsAdapter.VIEW_PAGER_DOCUMENTS_POSITION -> tab.setText(R.string.order_details_option_label_documents)
                    EventDetailsAdapter.VIEW_PAGER_ARTICLES_POSITION -> tab.setText(R.string.order_details_option_label_invoice)
                }
            }.attach()
            // Setting the limit to the item count keeps every page created, so the current page
            // fragment can be looked up for refresh and pages keep their state while swiping.
            viewPager.offscreenPageLimit = EventDetailsAdapter.VIEW_PAGER_ITEM_COUNT
        }
    }

    private fun setupFabs() {
        binding?.apply {
            fabAdd.setOnClickListener {
                if (!isAllFabsVisible) {
                    // Expanding first asks for storage read permission, and a denial shows a toast
                    // and leaves the menu collapsed; tapping while the menu is expanded collapses
                    // it without any permission check.
                    Permissions.requestReadToStoragePermission(activity ?: return@setOnClickListener) {
                        if (it) onFabExtended() else toast("Permission needed", Toast.LENGTH_LONG)
                    }
                } else {
                    onFabShrink()
                }
            }
            fabCamera.setOnClickListener {
                val activity = activity ?: return@setOnClickListener
                // Every capture writes to the same cache file, so a new photo replaces the
                // previous one; the file-provider URI is what lets the camera app write to it.
                val imageToUpload = DownloadDocumentCoroutineWorker.getCacheFile("imageToUpload.jpg")
                captureImageUri = activity.getFileProviderUri(imageToUpload)
                takePicture.launch(captureImageUri)
            }
            tvCamera.setOnClickListener {
                // Each label forwards its click to its button so that both share one handler.
                fabCamera.performClick()
            }
            fabChooseFromGallery.setOnClickListener {
                getImage.launch("image/*")
            }
            tvChooseFromGallery.setOnClickListener {
                fabChooseFromGallery.performClick()
            }
            fabChooseFile.setOnClickListener {
                Permissions.requestReadToStoragePermission(activity ?: return@setOnClickListener) {
                    // The picker is filtered to the PDF MIME type from FileExtension.
                    if (it) getPdfFile.launch(FileExtension.PDF.mimeType)
                    else toast("Permission needed", Toast.LENGTH_LONG)
                }
            }
            tvChooseFile.setOnClickListener {
                fabChooseFile.performClick()
            }
            // Tapping the overlay behind the expanded actions collapses them.
            vFabOverlay.setOnClickListener {
                onFabShrink()
            }
        }
    }

    private fun onFabExtended() {
        binding?.apply {
            fabCamera.show()
            fabChooseFile.show()
            fabChooseFromGallery.show()
            tvCamera.isVisible = true
            tvChooseFile.isVisible = true
            tvChooseFromGallery.isVisible = true
            vFabOverlay.isVisible = true
            // Rotating the add icon by 45 degrees marks the expanded state, and onFabShrink turns
            // it back to 0.
            fabAdd.animate().rotation(45f)
        }
        isAllFabsVisible = true
    }

    private fun onFabShrink() {
        binding?.apply {
            fabCamera.hide()
            fabChooseFile.hide()
            fabChooseFromGallery.hide()
            tvCamera.isVisible = false
            tvChooseFile.isVisible = false
            tvChooseFromGallery.isVisible = false
            vFabOverlay.isVisible = false
            fabAdd.animate().rotation(0f)
        }
        isAllFabsVisible = false
    }

    /**
     * The menu collapses even when the user cancels; a null URI from a cancelled pick stops the
     * callback before navigation.
     */
    private val getImage = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        onFabShrink()
        navigateToDocumentPreview(uri?.toString() ?: return@registerForActivityResult, DocumentPreviewExtra.GALLERY_PHOTO)
    }

    private val takePicture = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        // The result is only a success flag, and the captured image is at captureImageUri; a
        // failed or cancelled capture just collapses the menu.
        onFabShrink()
        if (it) {
            navigateToDocumentPreview(captureImageUri.toString(), DocumentPreviewExtra.CAMERA_PHOTO)
        }
    }

    internal val getPdfFile = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        onFabShrink()
        // Uses the same cancel handling as the gallery picker, but the preview is opened as a
        // document.
        navigateToDocumentPreview(uri?.toString() ?: return@registerForActivityResult, DocumentPreviewExtra.DOCUMENT)
    }

    private fun navigateToDocumentPreview(extraData: String, documentFileType: DocumentPreviewExtra) {
        // Two action ids and two argument bundles are passed, and navigateFromEventDetails chooses
        // which one to use; the second bundle adds showToolbar set to true.
        navigateFromEventDetails(
            R.id.action_eventDetailsFragment2_to_documentPreviewFragment,
            R.id.action_eventDetailsFragment_to_documentPreviewFragment2,
            Bundle().apply {
                putSerializable("documentFileType", documentFileType)
                putString("extraData", extraData)
                // The event id comes from the LiveData's current value, so it is null if the event
                // has not loaded yet.
                putString("eventId", viewModel.eventLD.value?.eventId)
            },
            Bundle().apply {
                putBoolean("showToolbar", true)
                putSerializable("documentFileType", documentFileType)
                putString("extraData", extraData)
                putString("eventId", viewModel.eventLD.value?.eventId)
            },
        )
    }

    // The add button is only shown on the documents page while the pager is idle
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // The button hides while the pager is dragging or settling. For example, swiping from
            // documents to details hides it on drag, and it stays hidden once the pager is idle on
            // details.
            binding?.fabAdd?.isVisible =
                state == ViewPager2.SCROLL_STATE_IDLE && binding?.viewPager?.currentItem == EventDetailsAdapter.VIEW_PAGER_DOCUMENTS_POSITION
        }
    }
}

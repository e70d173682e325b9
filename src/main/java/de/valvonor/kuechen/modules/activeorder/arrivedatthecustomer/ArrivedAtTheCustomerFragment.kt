/*
 * Shows the arrived-at-customer step of an active order: a payment-due row and an opt-in photo
 * section whose checkbox changes go to the shared ActiveOrderViewModel. On view creation it wires
 * the listeners and the photo view, then asks its own view model to load payment data for the
 * event id in its arguments. When that data arrives, the observer reveals the screen and fills the
 * checkboxes and images. The shared view model can push a validation result that shows or hides
 * the image error banner and recolors the section header. New image lists from the photo view go
 * to the shared view model, which clears the error once at least MIN_IMAGES_REQUIRED images exist.
 */
package de.valvonor.kuechen.modules.activeorder.arrivedatthecustomer

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import de.valvonor.kuechen.NavGraphDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.setup.data.ImageSetup
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.FragmentArrivedAtTheCustomerBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.ImageActionsBottomSheet
import de.valvonor.kuechen.utils.extensions.navigate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArrivedAtTheCustomerFragment :
    BaseFragment<FragmentArrivedAtTheCustomerBinding>(
        R.layout.fragment_arrived_at_the_customer,
        FragmentArrivedAtTheCustomerBinding::bind,
    ) {
    private val viewModel by viewModel<ArrivedAtTheCustomerViewModel>()
    private val activeOrderViewModel by sharedViewModel<ActiveOrderViewModel>()
    /**
     * Besides styling, these colors act as the error flag: updateServiceProtocolImages compares
     * the header's current color with errorColor to decide whether an error is showing.
     */
    private val errorColor = getColor(R.color.error)
    private val normalColor = getColor(R.color.primary500)

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires; the success flag goes straight to takeImagesView.
     */
    private val takePhoto =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            binding?.takeImagesView?.onImageTaken(success)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            imagesErrorLayout.root.isVisible = false
            imagesErrorLayout.tvSectionHeader.text =
                getString(R.string.alert_label_upload_images_min, MIN_IMAGES_REQUIRED.toString())
            paymentsLayout.tvTitle.setText(R.string.label_order_payment_due)
            imagesCheckboxLayout.tvText.setText(R.string.checkbox_order_text_accept_image_with_service)
            // A tap on the whole row is forwarded as a click on the checkbox, so the checkbox
            // listener alone handles both kinds of tap.
            paymentsLayout.root.setOnClickListener {
                paymentsLayout.checkbox.performClick()
            }
            paymentsLayout.checkbox.setOnCheckedChangeListener(null)
            paymentsLayout.checkbox.setOnCheckedChangeListener { _, checked ->
                activeOrderViewModel.onPaymentCheckChanged(checked)
            }
            imagesCheckboxLayout.root.setOnClickListener {
                imagesCheckboxLayout.cbGeneral.performClick()
            }
            imagesCheckboxLayout.cbGeneral.setOnCheckedChangeListener(null)
            // Any toggle clears the error banner and header color; the image items appear only if
            // opted in and loading has finished.
            imagesCheckboxLayout.cbGeneral.setOnCheckedChangeListener { _, checked ->
                activeOrderViewModel.onUsingImagesChecked(checked)
                imagesErrorLayout.root.isVisible = false
                tvImagesSectionHeader.setTextColor(normalColor)
                gImagesItems.isVisible = checked && progressBar.isVisible.not()
            }

            takeImagesView.setNumberOfImages(ImageSetup.numberOfMainActiveOrderFlowImages)
            takeImagesView.setOnUpdateActiveOrder(::updateServiceProtocolImages)
            takeImagesView.setActivityResultLauncher(takePhoto)
            takeImagesView.setOnViewImageClick(::onViewImageClick)
        }

        // Without an event id no load is requested, so the data observer below gets nothing from
        // here.
        arguments?.getString(EXTRA_EVENT_ID)?.let { eventId ->
            viewModel.loadPaymentDue(eventId)
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        with(viewModel) {
            arrivedAtCustomerDataLD.observe(viewLifecycleOwner) {
                binding?.gScreenItems?.isVisible = true
                // The progress bar is hidden before gImagesItems is computed, so that check
                // reduces to imagesChecked.
                binding?.progressBar?.isVisible = false
                binding?.paymentsLayout?.tvContent?.text = it.paymentDue
                // Setting isChecked here fires the listeners from onViewCreated when the value
                // changes, echoing the loaded state back to activeOrderViewModel.
                binding?.imagesCheckboxLayout?.cbGeneral?.isChecked = it.imagesChecked
                binding?.paymentsLayout?.checkbox?.isChecked = it.paymentDueChecked
                binding?.gImagesItems?.isVisible = it.imagesChecked && binding?.progressBar?.isVisible == false
                binding?.takeImagesView?.setImages(it.images)
            }
        }

        with(activeOrderViewModel) {
            invalidateArrivedAtTheCustomerLD.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotConsumed()?.let {
                    // true shows the banner with a red header; false hides it and restores the
                    // normal color.
                    if (it) {
                        binding?.imagesErrorLayout?.root?.isVisible = true
                        binding?.tvImagesSectionHeader?.setTextColor(errorColor)
                    } else {
                        binding?.imagesErrorLayout?.root?.isVisible = false
                        binding?.tvImagesSectionHeader?.setTextColor(normalColor)
                    }
                }
            }
        }
    }

    private fun onViewImageClick(bottomSheet: ImageActionsBottomSheet, imagePath: String) {
        bottomSheet.setOnViewImage {
            navigate {
                NavGraphDirections.actionGlobalImagePreviewBottomSheet(imagePath, true)
            }
        }
        // If the fragment has no activity, it returns without showing the sheet.
        bottomSheet.show(activity?.supportFragmentManager ?: return, ImageActionsBottomSheet::class.java.name)
    }

    /**
     * Called by takeImagesView with the full image list. The error is cleared only when the header
     * is currently red. For example, two images with a red header hide the banner, while one image
     * leaves it as it is. The view changes are posted with runOnUiThread so they run on the main
     * thread whichever thread calls this.
     */
    private fun updateServiceProtocolImages(images: List<String>) {
        with(activeOrderViewModel) {
            updateArrivedAtTheCustomerImages(images)
            if (isAllImagesPresent(images)) {
                if (binding?.tvImagesSectionHeader?.currentTextColor == errorColor) {
                    activity?.runOnUiThread {
                        binding?.imagesErrorLayout?.root?.isVisible = false
                        binding?.tvImagesSectionHeader?.setTextColor(normalColor)
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_EVENT_ID = "extra_event_id"
        private const val MIN_IMAGES_REQUIRED = 2

        /**
         * The id is stored under EXTRA_EVENT_ID, which onViewCreated reads to start loading.
         */
        fun getInstance(eventId: String) = ArrivedAtTheCustomerFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_EVENT_ID, eventId)
            }
        }

        /**
         * An empty list or one image gives false; two or more give true.
         */
        fun isAllImagesPresent(images: List<String>) = images.size >= MIN_IMAGES_REQUIRED
    }
}

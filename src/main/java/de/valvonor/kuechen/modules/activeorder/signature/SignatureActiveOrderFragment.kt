/*
 * Shows the signature step of an active order: a list of consent checkboxes, customer name and
 * email fields and signature buttons, or, while data is transmitted, a grid of request statuses
 * with error actions. Form state lives in the local SignatureActiveOrderViewModel, whose
 * signatureDataLD rebuilds the list on each emission, while the shared ActiveOrderViewModel drives
 * transmission, navigation and dialogs. Checkbox changes are written to both models, so each keeps
 * its own copy. Most events from the shared model are one-shot and read with
 * getContentIfNotConsumed, so a recreated view does not replay them. Back presses are ignored
 * while the active graph task is in a transmitting step.
 */
package de.valvonor.kuechen.modules.activeorder.signature

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.toPrettyJson
import de.valvonor.kuechen.databinding.FragmentSignatureActiveOrderBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderFragmentDirections
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.signature.items.RvItemActiveOrderImageDocumentRequestStatus
import de.valvonor.kuechen.modules.activeorder.signature.items.SignatureActiveOrderRVItemsFactory
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignatureActiveOrderFragment : BaseFragment<FragmentSignatureActiveOrderBinding>(
    R.layout.fragment_signature_active_order,
    FragmentSignatureActiveOrderBinding::bind
) {
    private val viewModel: SignatureActiveOrderViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * work on the same instance and its state.
     */
    internal val activeOrderViewModel: ActiveOrderViewModel by sharedViewModel()

    /**
     * Feeds rvSignatureLayout; the list is replaced wholesale on each signatureDataLD emission.
     */
    private val adapterSignature = BaseListAdapter()
    /**
     * Feeds the transmitting grid; its currentList is also read by the span lookup, so both must
     * stay in step.
     */
    private val adapterActiveGraphTaskRequests = BaseListAdapter()
    /**
     * During a transmitting step the press is swallowed and the callback stays enabled. Otherwise
     * it disables itself first so activity?.onBackPressed() reaches the next handler instead of
     * calling this one again in a loop.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!ActiveOrderStep.getActiveOrderStep(TaskRepository.activeGraphTask.value?.activeOrderStep).isTransmittingStep()) {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    /**
     * The Boolean input picks the signer, true for forwarder and false for customer; signature
     * data is reloaded only when the result is true.
     */
    private val signatureLauncher = registerForActivityResult(SignatureContract()) { carrierSignature ->
        if (carrierSignature)
            viewModel.getSignatureData()
    }

    override fun onStart() {
        super.onStart()
        // Re-enabled on each start because a previous back press may have disabled it; the add
        // here is paired with the remove in onStop, so it is registered once per start.
        callback.isEnabled = true
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onStop() {
        callback.remove()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvSignatureLayout?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterSignature
        }

        binding?.rvActiveGraphTaskRequests?.apply {
            // Two spans per row: image document request status items take one span so two sit side
            // by side, every other item takes both. For example status, status, header lays out as
            // one row of two then a full-width row.
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val item = adapterActiveGraphTaskRequests.currentList[position]
                        return if (item is RvItemActiveOrderImageDocumentRequestStatus) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
            adapter = adapterActiveGraphTaskRequests
        }

        // Reads the repository's current step directly, since startTransmittingLD only delivers
        // unconsumed events and may not fire for a recreated view.
        showTransmittingLayout(ActiveOrderStep.getActiveOrderStep(TaskRepository.activeGraphTask.value?.activeOrderStep).isTransmittingStep())

        // Initial load; later reloads come from the signature launcher result and the invalidate
        // event.
        viewModel.getSignatureData()

        binding?.cancel?.setOnClickListener {
            // Hides retry and cancel before cancelling so they cannot be pressed twice.
            binding?.llErrorActions?.isVisible = false
            activeOrderViewModel.cancelTransmittingData()
        }
        binding?.tryAgain?.setOnClickListener {
            retryTransmittingData()
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        // Reload the signature data when it gets invalidated
        activeOrderViewModel.invalidateSignatureLD.observe(viewLifecycleOwner) {
            // peekContent does not consume the event, so every observer sees it; a reload happens
            // only when the value is false.
            it.peekContent().let { isTransmitting ->
                if (!isTransmitting)
                    viewModel.getSignatureData()
            }
        }

        activeOrderViewModel.optionalEmailSignatureLD.observe(viewLifecycleOwner) {
            (it.getContentIfNotConsumed() ?: return@observe).let { invalidEmail ->
                if (!invalidEmail) return@observe
                // Shown only when the event is true; confirming still moves to the next step,
                // passing true to navigateToNextStep.
                AlertDialogFactory.createMissingEmailDialog(activity ?: return@observe) {
                    activeOrderViewModel.navigateToNextStep(activity ?: return@createMissingEmailDialog, true)
                }
            }
        }

        activeOrderViewModel.activeOrderSideEffectLD.observe(viewLifecycleOwner) {
            (it.getContentIfNotConsumed() ?: return@observe).let { isNextStep ->
                if (!isNextStep) return@observe
                // Confirming passes true twice to navigateToNextStep, unlike the missing email
                // path, which passes a single true.
                AlertDialogFactory.createFinishActiveOrderDialog(activity ?: return@observe) {
                    activeOrderViewModel.navigateToNextStep(activity ?: return@createFinishActiveOrderDialog, true, true)
                }
            }
        }

        // Text fields have two hooks each: the on-change one updates the local model, the
        // after-change one forwards the text to the shared model.
        viewModel.signatureDataLD.observe(viewLifecycleOwner) { signatureData ->
            adapterSignature.submitNewList(
                SignatureActiveOrderRVItemsFactory.createLayout(
                    signatureData = signatureData,
                    onTermsAndConditionsChecked = ::onSignatureTermsAndConditionsChecked,
                    onDigitalSignatureChecked = ::onSignatureDigitalSignatureChecked,
                    onMarketingChecked = ::onSignatureMarketingChecked,
                    onCustomerNameTextChange = ::onSignatureCustomerNameTextChange,
                    afterCustomerNameTextChange = activeOrderViewModel::onSignatureCustomerNameTextChange,
                    onCustomerEmailTextChange = ::onSignatureCustomerEmailTextChange,
                    afterCustomerEmailTextChange = activeOrderViewModel::onSignatureCustomerEmailTextChange,
                    onForwarderSignatureClick = ::onForwarderSignatureClick,
                    onCustomerSignatureClick = ::onCustomerSignatureClick,
                    onClickableSpanClick = ::onTermsAndConditionsClick
                )
            )
        }

        activeOrderViewModel.startTransmittingLD.observe(viewLifecycleOwner) {
            it.getContentIfNotConsumed()?.let { showTransmitting ->
                showTransmittingLayout(showTransmitting)
            }
        }

        activeOrderViewModel.activeGraphTaskRequestsLD.observe(viewLifecycleOwner) {
            it.getContentIfNotConsumed()?.let { taskRequestsStepsInError ->
                adapterActiveGraphTaskRequests.submitNewList(
                    SignatureActiveOrderRVItemsFactory.createLayoutForActiveGraphTaskRequests(
                        taskRequestsStepsInError
                    ) { stepName, stepError ->
                        AlertDialogFactory.createTransmitErrorDetailsDialog(requireActivity(), "${stepName}\n\n${stepError.toPrettyJson()}")
                    }
                )
            }
        }

        activeOrderViewModel.showTransmitErrorDialogLD.observe(viewLifecycleOwner) { event ->
            val activity = activity ?: return@observe

            // The comparison with true covers a null event, an already consumed event and a false
            // value alike.
            if (event?.getContentIfNotConsumed() == true) {
                // Confirm retries at once; cancel reveals the inline retry and cancel buttons so
                // the user can act later.
                AlertDialogFactory.createTransmitErrorDialog(
                    activity,
                    confirmListener = { retryTransmittingData() },
                    cancelListener = { binding?.llErrorActions?.isVisible = true }
                )
            }
        }
    }

    private fun retryTransmittingData() {
        // Hidden before retrying; they reappear only if a later error dialog is cancelled.
        binding?.llErrorActions?.isVisible = false
        activeOrderViewModel.retryTransmittingData(requireActivity())
    }

    private fun showTransmittingLayout(isTransmitting: Boolean) {
        binding?.apply {
            // The form list and the transmitting group are mutually exclusive: exactly one is
            // visible.
            rvSignatureLayout.isVisible = !isTransmitting
            gTransmitting.isVisible = isTransmitting
        }
    }

    /**
     * Each consent checkbox updates the local form state and the shared model in that order.
     */
    private fun onSignatureTermsAndConditionsChecked(isChecked: Boolean) {
        viewModel.updateSignatureData(termsAndConditionsChecked = isChecked)
        activeOrderViewModel.onSignatureTermsAndConditionsChecked(isChecked = isChecked)
    }

    private fun onSignatureDigitalSignatureChecked(isChecked: Boolean) {
        viewModel.updateSignatureData(digitalSignatureChecked = isChecked)
        activeOrderViewModel.onSignatureDigitalSignatureChecked(isChecked = isChecked)
    }

    private fun onSignatureMarketingChecked(isChecked: Boolean) {
        viewModel.updateSignatureData(marketingChecked = isChecked)
        activeOrderViewModel.onSignatureMarketingChecked(isChecked = isChecked)
    }

    /**
     * Only the local model is updated here; the shared model gets the name through
     * afterCustomerNameTextChange.
     */
    private fun onSignatureCustomerNameTextChange(text: String) {
        viewModel.updateSignatureData(customerName = text)
    }

    private fun onSignatureCustomerEmailTextChange(text: String) {
        viewModel.updateSignatureData(customerEmail = text)
    }

    private fun onForwarderSignatureClick() {
        // True selects the forwarder signature; customer signatures pass false.
        signatureLauncher.launch(true)
    }

    private fun onCustomerSignatureClick() {
        signatureLauncher.launch(false)
    }

    private fun onTermsAndConditionsClick() {
        // Uses the active order fragment's directions, so the bottom sheet is opened from that
        // navigation destination.
        navigate {
            ActiveOrderFragmentDirections.actionActiveOrderFragmentToTermsAndConditionsBottomSheet()
        }
    }

    companion object {
        private const val EXTRA_EVENT_ID = "extra_event_id"

        /**
         * Stores eventId in the arguments under EXTRA_EVENT_ID.
         */
        fun getInstance(eventId: String) =
            SignatureActiveOrderFragment().apply {
                arguments = bundleOf(
                    EXTRA_EVENT_ID to eventId
                )
            }
    }
}

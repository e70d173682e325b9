/*
 * Shows the payment due step of an active order: a tab bar of payment methods, two euro inputs for
 * cash and retainer, a list of retainer reasons, and the due and remaining amounts. Values flow
 * from the view model's LiveData into the views. Tab changes, reason taps and amount edits flow
 * back into the view model. Loading starts in onCreateView with the event id from the arguments,
 * views are wired in onViewCreated, and the keyboard listener on the activity's content view is
 * registered only between onResume and onPause. The shared ActiveOrderViewModel is observed only
 * to turn the retainer reason header red when payment is invalidated.
 */
package de.valvonor.kuechen.modules.activeorder.paymentdue

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.EditText

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.order.data.PaymentDueMethod
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.toPixels
import de.valvonor.kuechen.core.utils.toplevelfun.generalPriceFormatter
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.FragmentPaymentDueActiveOrderBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.paymentdue.items.ActiveOrderPaymentDueRVItemsFactory
import de.valvonor.kuechen.utils.extensions.onTabSelected
import de.valvonor.kuechen.utils.extensions.setColoredPriceValue
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentDueActiveOrderFragment : BaseFragment<FragmentPaymentDueActiveOrderBinding>(
    R.layout.fragment_payment_due_active_order,
    FragmentPaymentDueActiveOrderBinding::bind
) {

    companion object {
        private const val EXTRA_EVENT_ID = "extra_event_id"

        /**
         * The event id goes into the fragment arguments, so it is available again when the system
         * recreates the fragment.
         */
        fun getInstance(eventId: String): PaymentDueActiveOrderFragment {
            return PaymentDueActiveOrderFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_EVENT_ID, eventId)
                }
            }
        }
    }

    private val viewModel: PaymentDueActiveOrderViewModel by viewModel()
    private val activeOrderViewModel: ActiveOrderViewModel by sharedViewModel()
    private val adapter = BaseListAdapter()


    /**
     * The German locale uses '.' for grouping and ',' for decimals, and the pattern always shows
     * two decimals, so 1234.5 becomes "1.234,50".
     */
    private val numberFormat = (NumberFormat.getNumberInstance(Locale.GERMAN) as DecimalFormat).apply {
        applyPattern("#,##0.00")
    }
    /**
     * This is the same instance as numberFormat. The watcher uses its separators to strip input
     * before parsing.
     */
    val decimalFormat: DecimalFormat = numberFormat

    private var rootView: View? = null

    // Treats the soft keyboard as closed once the hidden part of the screen is at most 200 dp high
    private val globalListener = OnGlobalLayoutListener {
        val screenHeight = rootView?.rootView?.height
        val r = Rect()
        rootView?.getWindowVisibleDisplayFrame(r) ?: return@OnGlobalLayoutListener
        // For example, a root height of 2000 px and a visible bottom of 1200 px give 800 px. That
        // is above the threshold, so onKeyboardClosed is not called.
        val heightDifference = screenHeight!! - r.bottom
        if (heightDifference.toFloat() <= 200.toPixels()) {
            viewModel.onKeyboardClosed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // The content view of the hosting activity is measured, not this fragment's view. If there
        // is no activity, the listener is never registered.
        rootView = activity?.findViewById(android.R.id.content)


        // Without an event id nothing is loaded, but the view is still returned.
        val eventId = arguments?.getString(EXTRA_EVENT_ID) ?: return v

        viewModel.loadPaymentDueData(eventId)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both inputs get the same watcher logic. It decides by view id whether to call setCash or
        // setPaymentRetainer.
        setupCashEditText(binding?.etCash)
        setupCashEditText(binding?.etRetainer)
        setupRecyclerView()
        setupCashMethods()

    }

    private fun setupCashMethods() {
        binding?.tabLayout?.let {
            // Tabs are added in enum order, so a tab's position equals its method's ordinal. The
            // selection handler and the preselection below both depend on this.
            PaymentDueMethod.values().forEach { method ->
                it.addTab(
                    it.newTab().apply {
                        setText(method.paymentDueMethodTitle)
                    }
                )
            }
            it.onTabSelected {
                // A null tab falls back to the first payment method.
                viewModel.onNewPaymentSelected(PaymentDueMethod.values()[it?.position ?: 0])
                binding?.tvCashSectionHeader?.setText(PaymentDueMethod.values()[it?.position ?: 0].paymentDueMethodTitle)
            }
            // Preselects the method stored on the active task, or the first tab when there is no
            // task or method.
            it.getTabAt(TaskRepository.activeGraphTask.value?.paymentDueMethod?.ordinal ?: 0)?.select()
        }
    }


    private fun setupRecyclerView() {
        binding?.rvReasons?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        viewModel.paymentDueLD.observe(viewLifecycleOwner) {
            // The amount is converted to Float and rendered by generalPriceFormatter.
            binding?.tvPaymentDue?.text = generalPriceFormatter(it.toFloat())

        }

        viewModel.retainerReasonsLD.observe(viewLifecycleOwner) {
            // Each new reasons list rebuilds all adapter items, and each item is wired to
            // onRetainerReasonSelected.
            adapter.submitNewList(ActiveOrderPaymentDueRVItemsFactory.createRetainerReasons(it, ::onRetainerReasonSelected))
        }

        viewModel.remainingAmountLD.observe(viewLifecycleOwner) {
            binding?.tvRemainingAmount?.setColoredPriceValue(it)
        }

        viewModel.cashLD.observe(viewLifecycleOwner) {
            // setText fires the etCash watcher. It reparses "12,50" as 1250, divides it back to
            // 12.5, passes that to setCash and appends " €".
            binding?.etCash?.setText(decimalFormat.format(it))
        }

        viewModel.paymentRetainerLD.observe(viewLifecycleOwner) {
            binding?.etRetainer?.setText(decimalFormat.format(it))
        }

        // Visibility is updated only when contentIfNotConsumed yields a state.
        viewModel.isLoadingLD.observe(viewLifecycleOwner) { event ->
            event.contentIfNotConsumed?.let { state ->
                binding?.let { binding ->
                    binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    binding.tvPaymentDueSectionHeader.visibility = if (state.showPaymentDueComponents()) View.VISIBLE else View.GONE
                    binding.tvPaymentDueTitle.visibility = if (state.showPaymentDueComponents()) View.VISIBLE else View.GONE
                    binding.tvPaymentDue.visibility = if (state.showPaymentDueComponents()) View.VISIBLE else View.GONE
                    binding.vPaymentDueDivider.visibility = if (state.showPaymentDueComponents()) View.VISIBLE else View.GONE
                    binding.tvCashSectionHeader.visibility = if (state.showCashComponents()) View.VISIBLE else View.GONE
                    binding.tilCash.visibility = if (state.showCashComponents()) View.VISIBLE else View.GONE
                    binding.gRetainer.visibility = if (state.showRetainerComponents()) View.VISIBLE else View.GONE
                    // The remaining amount group follows the cash condition, not the retainer
                    // condition.
                    binding.gRemaining.visibility = if (state.showCashComponents()) View.VISIBLE else View.GONE
                }
            }
        }

        activeOrderViewModel.invalidatePaymentLD.observe(viewLifecycleOwner) {
            it.contentIfNotConsumed?.let { invalidate ->
                if (invalidate) {
                    binding?.tvRetainerReasonSectionHeader?.setTextColor(getColor(R.color.error))
                }
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // This is paired with the removal in onPause, so the listener only runs while the fragment
        // is resumed.
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
    }

    override fun onPause() {
        super.onPause()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalListener)
    }

    /**
     * Called by the list items. It clears the error colour on the header, then forwards the key,
     * which may be null.
     */
    private fun onRetainerReasonSelected(retainerReasonKey: String?) {
        binding?.tvRetainerReasonSectionHeader?.setTextColor(getColor(R.color.primary500))
        viewModel.onRetainerReasonSelected(retainerReasonKey)
    }

    private fun setupCashEditText(editText: EditText?) {
        editText?.addTextChangedListener(object : TextWatcher {


            override fun afterTextChanged(value: Editable?) {

                // The watcher detaches itself so that its own setText calls below do not re-enter
                // it. It is attached again at the end.
                editText.removeTextChangedListener(this)
                if (value != null && value.toString().isNotEmpty()) {
                    try {
                        // Digits only: the typed number is read as cents and shifted by two decimal places
                        val typed = value.toString().replace(decimalFormat.decimalFormatSymbols.groupingSeparator.toString(), "")
                            .replace("€", "").replace(decimalFormat.decimalFormatSymbols.decimalSeparator.toString(), "")
                        var parsed = decimalFormat.parse(typed) ?: return
                        var parsedValue: Double = parsed.toDouble()
                        // Digits are treated as cents. With the cursor before " €", typing 3 into
                        // "12,50 €" gives "12,503 €". That strips to "12503 ", parsing stops at
                        // the space, and the result is 125.03. Deleting a digit from "12,50 €"
                        // gives "12,5 €", which becomes 1.25.
                        parsedValue /= 100.0
                        if (editText.id == R.id.etCash)
                            viewModel.setCash(parsedValue)
                        else
                            viewModel.setPaymentRetainer(parsedValue)
                        val formatted = decimalFormat.format(parsedValue)
                        editText.setText("$formatted €")
                        // The cursor is placed before the " €" suffix, so the next typed digit
                        // extends the number.
                        editText.setSelection(formatted.length)
                    } catch (nfe: NumberFormatException) {
                        // Only the stack trace is logged. The view model and the text stay
                        // unchanged.
                        nfe.printStackTrace()
                    } catch (pe: ParseException) {
                        pe.printStackTrace()
                        if (editText.id == R.id.etCash)
                            viewModel.setCash(0.0)
                        else
                            viewModel.setPaymentRetainer(0.0)
                        // Text that cannot be parsed resets both the stored value and the field to
                        // zero.
                        editText.setText("0,00 €")
                    }
                } else {
                    if (editText.id == R.id.etCash)
                        viewModel.setCash(0.0)
                    else
                        viewModel.setPaymentRetainer(0.0)
                    // Clearing the field also sets the value to 0.0 and shows "0,00 €" instead of
                    // leaving it empty.
                    editText.setText("0,00 €")
                }

                editText.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }
}

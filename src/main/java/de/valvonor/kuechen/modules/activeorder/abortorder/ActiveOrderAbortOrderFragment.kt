/*
 * Runs the order-abort screen. It asks its view model for abort data, builds one radio button for
 * each reason allowed in the current step, and passes the chosen reason and the comment text back
 * to the view model. Pressing the button starts the abort. LiveData from the view model drives the
 * rest: the reasons reveal the form, the enable state swaps the active button for a touch-blocking
 * overlay, error flags tint the section headers, and one-shot events close the screen, offer a
 * retry dialog or show a backend error. Koin's sharedViewModel shares all three view models at
 * activity scope.
 */
package de.valvonor.kuechen.modules.activeorder.abortorder

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.activeorder.data.AbortReason
import de.valvonor.kuechen.core.utils.extensions.fromDpToInt
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.FragmentActiveOrderAbortOrderBinding
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolViewModel
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.extensions.setMargins
import de.valvonor.kuechen.utils.extensions.setPaddings
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment zum Abbrechen einer Bestellung
 */
class ActiveOrderAbortOrderFragment : BaseFragment<FragmentActiveOrderAbortOrderBinding>(R.layout.fragment_active_order_abort_order, FragmentActiveOrderAbortOrderBinding::bind) {
    companion object {
        private const val EXTRA_EVENT_ID = "extra_event_id"

        /**
         * Stores the given event id in the fragment arguments under EXTRA_EVENT_ID.
         */
        fun getInstance(eventId: String) = ActiveOrderAbortOrderFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_EVENT_ID, eventId)
            }
        }
    }

    /**
     * [ActiveOrderAbortOrderViewModel] für dieses Fragment
     */
    private val viewModel: ActiveOrderAbortOrderViewModel by sharedViewModel()

    /**
     * [ActiveOrderViewModel] für diesen Modul
     */
    private val activeOrderViewModel: ActiveOrderViewModel by sharedViewModel()

    /**
     * [QualityProtocolViewModel] für diesen Modul
     */
    private val qualityProtocolViewModel: QualityProtocolViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading the abort data, whose result arrives through reasonsLD in
        // setupViewLifecycleSubscriptions.
        viewModel.getAbortOrderData()

        binding?.apply {
            btnAbortOrder.setOnClickListener {
                viewModel.abortOrder()
            }
            // Giving the overlay a click listener makes it consume touches, so controls underneath
            // get none while it is visible.
            vDisabledArea.setOnClickListener {
                // do nothing. Just to disable the other controls.
            }
        }

        setupCommentSection()
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)

        viewModel.reasonsLD.observe(viewLifecycleOwner) {
            // The pair carries the reason list and the current step index. An empty list leaves
            // the form hidden and the progress bar as it is.
            if (it.first.isNotEmpty()) {
                setupRadioGroup(it.first, it.second)
                showLayout()
            }
        }

        // True enables the button and removes the overlay. False shows the disabled button copy,
        // the second progress bar and the overlay instead.
        viewModel.abortOrderButtonEnableStateLD.observe(viewLifecycleOwner) {
            binding?.btnAbortOrder?.apply {
                isEnabled = it
                if (it) {
                    hideDisabledLayout()
                } else {
                    showDisabledLayout()
                }
            }
        }

        // True tints the header in the error color, false restores primary500. The same holds for
        // the comment header below.
        viewModel.reasonErrorLD.observe(viewLifecycleOwner) {
            setSectionTextColor(binding?.tvReasonHeader, it)
        }
        viewModel.commentErrorLD.observe(viewLifecycleOwner) {
            setSectionTextColor(binding?.tvCommentHeader, it)
        }

        viewModel.closeScreenLD.observe(viewLifecycleOwner) save@{ doReset ->
            val reset = doReset.contentIfNotConsumed ?: return@save
            // A false flag clears the order and quality protocol view models before leaving; a
            // true flag keeps their data. A null from contentIfNotConsumed ends the handler
            // without navigating.
            if (!reset) {
                activeOrderViewModel.clearViewModelData()
                qualityProtocolViewModel.clearViewModelData()
            }
            hideDisabledLayout()

            // Navigates up on the activity's main nav host, not on a controller owned by this
            // fragment.
            val navController = Navigation.findNavController(requireActivity(), R.id.mainNavHostFragment)
            navController.navigateUp()
        }

        viewModel.showErrorDialogLD.observe(viewLifecycleOwner) { showErrorDialog ->
            if (showErrorDialog.contentIfNotConsumed == true) {
                // Only a true event reacts. The overlay is removed first, and the lambda given to
                // the dialog calls abortOrder again.
                hideDisabledLayout()
                activity?.let { activity ->
                    AlertDialogFactory.createErrorDialog(activity) {
                        viewModel.abortOrder()
                    }
                }
            }
        }

        viewModel.backendErrorLD.observe(viewLifecycleOwner) { backendError ->
            val error = backendError?.contentIfNotConsumed ?: return@observe
            // A null errorMessage gives a snackbar with empty text. LENGTH_INDEFINITE keeps it on
            // screen until its close action is tapped.
            hideProgressBar()

            binding?.clRoot?.let { view ->
                val snackbar = Snackbar.make(view, error.errorMessage ?: "", Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(R.string.action_label_close) {
                    // empty to just close the snackbar
                }
                snackbar.show()
            }
        }
    }

    /**
     * Ändert den Farbton der übergeben [TextView] entsprechand des [showError] Zustands.
     *
     * @param sectionTextView Die [TextView] deren Farbe geändert werden soll.
     * @param showError Zustand ob ein Fehler anszeigen ist
     */
    private fun setSectionTextColor(sectionTextView: TextView?, showError: Boolean) {
        // Resolves the color before the null check, so a missing TextView simply gets no color.
        val color = getColor(if (showError) R.color.error else R.color.primary500)
        sectionTextView?.setTextColor(color)
    }

    private fun showLayout() {
        // Hides the initial progress bar and reveals every form section at once.
        hideProgressBar()
        binding?.apply {
            tvWarning.visibility = View.VISIBLE
            tvReasonHeader.visibility = View.VISIBLE
            rgReasons.visibility = View.VISIBLE
            tvCommentHeader.visibility = View.VISIBLE
            tilComment.visibility = View.VISIBLE
            btnAbortOrder.visibility = View.VISIBLE
        }
    }

    /**
     * Used while the abort button is disabled. It mirrors hideDisabledLayout view for view.
     */
    private fun showDisabledLayout() {
        binding?.apply {
            btnAbortOrder.visibility = View.GONE
            btnAbortOrderDisabled.visibility = View.VISIBLE
            progressBar2.visibility = View.VISIBLE
            vDisabledArea.visibility = View.VISIBLE
        }
    }

    private fun hideDisabledLayout() {
        binding?.apply {
            btnAbortOrder.visibility = View.VISIBLE
            btnAbortOrderDisabled.visibility = View.GONE
            progressBar2.visibility = View.GONE
            vDisabledArea.visibility = View.GONE
        }
    }

    private fun hideProgressBar() {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * Erstellt die [RadioButton]s der [RadioGroup].
     *
     * @param reasons Gründe aus denen gewählt werden kann
     * @param step Aktueller schrittes zum Abbrechen
     */
    private fun setupRadioGroup(reasons: List<AbortReason>, step: Int) {
        binding?.apply {
            // Clearing first keeps repeated reason emissions from stacking duplicate buttons.
            rgReasons.removeAllViews()
            reasons.forEach { reason ->
                if(reason.firstStepOnly != true || step == 0) {
                    val rb = RadioButton(binding?.root?.context).apply {
                        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        text = reason.value
                        setTextAppearance(R.style.Text16)
                        setPaddings(28.fromDpToInt())
                        setMargins(top = 16.fromDpToInt(), bottom = 16.fromDpToInt())
                        // The negative attribute matches the unchecked state. Unchecked buttons
                        // are tinted medium and checked ones primary500.
                        val states = arrayOf(
                                intArrayOf(-android.R.attr.state_checked),
                                intArrayOf(android.R.attr.state_checked)
                        )
                        val colors = intArrayOf(
                                getColor(R.color.medium),
                                getColor(R.color.primary500)
                        )

                        buttonTintList = ColorStateList(states, colors)
                    }
                    // Buttons are added in the same order as the filtered reasons, so child index
                    // i belongs to shownReasons[i].
                    rgReasons.addView(rb)
                }
            }
            // the radio buttons only exist for the reasons shown in this step
            val shownReasons = reasons.filter { it.firstStepOnly != true || step == 0 }
            // Finds the index of the checked child and reports that reason's value. A null value
            // is sent as an empty string.
            rgReasons.setOnCheckedChangeListener { radioGroup , checkedId ->
                for (i in 0 until radioGroup.childCount) {
                    val radioButton = radioGroup.getChildAt(i)
                    if (radioButton.id == checkedId) {
                        viewModel.setReasonChecked(shownReasons[i].value ?: "")
                    }
                }
            }
        }
    }

    private fun setupCommentSection() {
        binding?.etNote?.apply {
            // Turning off horizontal scrolling lets long notes wrap, and the view shows at most
            // five lines.
            setHorizontallyScrolling(false)
            maxLines = 5
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // do nothing
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // do nothing
                }

                override fun afterTextChanged(s: Editable?) {
                    // Sends the full text after every edit. A null Editable would be sent as the
                    // string "null", since Kotlin's toString on null gives that.
                    viewModel.setCommentText(s.toString())
                }
            })
        }
    }
}

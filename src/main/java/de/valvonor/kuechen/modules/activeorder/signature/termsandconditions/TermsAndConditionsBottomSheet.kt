/*
 * Shows a full-height bottom sheet that cannot be dragged closed and hosts its own navigation
 * container. In onViewCreated the sheet finds the nav host view inside its layout, finds its
 * NavController and sets terms_and_conditions_graph on it. Only after that does it configure the
 * toolbar. The toolbar's back icon hands the press to the activity.
 */
package de.valvonor.kuechen.modules.activeorder.signature.termsandconditions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.BottomSheetTermsAndConditionsBinding

class TermsAndConditionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Lazy because requireView() throws until onCreateView has returned a view, so binding must
     * only be read from onViewCreated onward.
     */
    private val binding by lazy { BottomSheetTermsAndConditionsBinding.bind(requireView()) }

    private var fragmentContainer: View? = null
    private var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        layoutInflater.inflate(R.layout.bottom_sheet_terms_and_conditions, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Set when the dialog is created, so the sheet opens fully expanded instead of peeking.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnShowListener {
            // Prevent Bottomsheet closing on drag
            val bottomSheet = dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            // design_bottom_sheet is the Material dialog's sheet container; the safe call leaves
            // dragging enabled if it is not found.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isDraggable = false
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentContainer =
            binding.root.findViewById<View>(R.id.termsAndConditionsNavHostFragment)

        // apply returns the container itself, so the early return only happens when the container
        // view is missing and then the toolbar is never set up; a null navController does not
        // trigger it.
        fragmentContainer?.apply {
            navController = Navigation.findNavController(this)
            navController?.setGraph(R.navigation.terms_and_conditions_graph)
        } ?: return

        setupToolbar()
    }

    private fun setupToolbar() {
        // The tint is applied to the drawable before it is set as the navigation icon.
        val backButton = getDrawable(R.drawable.vd_back_button)
        backButton?.setTint(getColor(R.color.onSurface))

        binding.bottomSheetToolbar.apply {
            navigationIcon = backButton
            setTitle(R.string.screen_terms_condition_title)
            // Back goes to the activity, not to the inner navController, so pages of the inner
            // graph are not popped one by one here.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }
}

/*
 * Hosts a separate navigation graph for recording a service inside a bottom sheet that opens fully
 * expanded and cannot be dragged. onCreateDialog builds the dialog and takes over the back key.
 * onViewCreated finds the inner nav host, starts the graph with this sheet's arguments and shows
 * backend errors from the shared view model as snackbars. Back handling reads navController, which
 * stays null until onViewCreated has run. Until then, a back press is still consumed but does
 * nothing.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.databinding.BottomSheetBaseLayoutBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RecordServiceBottomSheet : BottomSheetDialogFragment() {

    private val args: RecordServiceBottomSheetArgs by navArgs()
    private var navController: NavController? = null
    private var fragmentContainer: View? = null
    private val viewModel: RecordServiceViewModel by sharedViewModel()

    /**
     * requireView throws if this is read before onCreateView has returned a view, so the first
     * read must come in onViewCreated or later.
     */
    private val binding: BottomSheetBaseLayoutBinding by lazy {
        BottomSheetBaseLayoutBinding.bind(requireView())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = layoutInflater.inflate(R.layout.bottom_sheet_base_layout, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The state is set before the dialog is shown, so the sheet opens at full height instead
        // of peeking.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnShowListener {
            val parentLayout =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            parentLayout?.let { bottomSheetElement ->
                val behaviour = BottomSheetBehavior.from(bottomSheetElement)
                // With dragging off, a swipe down cannot dismiss the sheet, so leaving it depends
                // on the back handler and the inner screens.
                behaviour.isDraggable = false
            }
        }

        // Back on the details screen is left to the view model; elsewhere it navigates up inside the sheet.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // If navController is still null, the id comparison fails and the else branch
                // calls navigateUp on null, which does nothing.
                if (navController?.currentDestination?.id == R.id.recordServiceDetailsFragment) {
                    navigateUp(navigateInBottomSheet = false)
                } else {
                    navigateUp(navigateInBottomSheet = true)
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainer = binding.root.findViewById(R.id.baseNavHostFragment)
        // The local copy lets Kotlin smart-cast the nullable var property to non-null inside the
        // if.
        val fragmentContainer = fragmentContainer
        if (fragmentContainer != null) {
            navController = Navigation.findNavController(fragmentContainer)
            // The start destination receives the sheet's own arguments under the same keys, for
            // example epId, orderPosNumber and isEditMode.
            val startDestinationArgs = bundleOf(
                "epId" to args.epId,
                "orderPosNumber" to args.orderPosNumber,
                "isEditMode" to args.isEditMode,
            )
            // setGraph runs on every view creation, so the inner back stack starts again from the
            // start destination each time.
            navController?.setGraph(R.navigation.record_service_nav_graph, startDestinationArgs)
            viewModel.backendErrorLD.observe(viewLifecycleOwner) { event: Event<ErrorMessage>? ->
                event?.getContentIfNotConsumed()?.let {
                    // An indefinite snackbar stays until dismissed, and the empty close action
                    // only dismisses it. A null message is shown as empty text.
                    Snackbar.make(binding.root, it.errorMessage ?: "", Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.action_label_close) { }.show()
                }
            }
        }
    }

    private fun navigateUp(navigateInBottomSheet: Boolean = true) {
        if (navigateInBottomSheet) {
            navController?.navigateUp()
        } else {
            viewModel.onDetailsBack()
        }
    }

}

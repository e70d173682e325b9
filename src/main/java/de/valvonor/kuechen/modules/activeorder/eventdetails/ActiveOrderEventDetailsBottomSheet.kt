/*
 * Shows event details in a full-height bottom sheet that cannot be dragged and hosts its own
 * navigation graph. Once the view exists, it finds the nested nav host, installs map_nav_graph
 * with the event id and navigate-up flag as start arguments, and then navigates straight to the
 * event details destination. It also watches a shared map view model and closes itself through a
 * back press when a close event arrives.
 */
package de.valvonor.kuechen.modules.activeorder.eventdetails

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.valvonor.kuechen.MapNavGraphDirections
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.BottomSheetActiveOrderEventDetailsBinding
import de.valvonor.kuechen.modules.map.SharedMapViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ActiveOrderEventDetailsBottomSheet : BottomSheetDialogFragment() {

    /**
     * This resolves through requireView, so it must only be read from onViewCreated onward.
     */
    private val binding by lazy { BottomSheetActiveOrderEventDetailsBinding.bind(requireView()) }
    private val args by navArgs<ActiveOrderEventDetailsBottomSheetArgs>()
    private val sharedMapViewModel by sharedViewModel<SharedMapViewModel>()

    private var navController: NavController? = null

    private var fragmentContainer: View? = null

    companion object {
        /**
         * These are the keys for the start arguments handed to the nested graph in onViewCreated.
         */
        const val EXTRA_EVENT_ID = "eventId"
        const val EXTRA_CAN_NAVIGATE_UP = "canNavigateUp"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(
            R.layout.bottom_sheet_active_order_event_details,
            container,
            false
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The expanded state is requested before showing, so the sheet does not open
        // half-collapsed.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The design bottom sheet container is adjusted only after the dialog is shown;
        // MATCH_PARENT height and disabled dragging make it fill the screen and ignore swipes.
        dialog.setOnShowListener { _ ->
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                it.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.isDraggable = false
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainer = binding.root.findViewById<View?>(
            R.id.eventDetailsNavHostFragment
        )
        // If the nav host view is missing, setup stops here, and neither the graph nor the close
        // observer is installed.
        navController = Navigation.findNavController(fragmentContainer ?: return)
        val bundle = Bundle()
        bundle.putString(EXTRA_EVENT_ID, args.eventId)
        bundle.putBoolean(EXTRA_CAN_NAVIGATE_UP, args.canNavigateUp)
        navController?.setGraph(R.navigation.map_nav_graph, bundle)
        // The details destination is pushed on top of the graph's start destination, with null as
        // its second argument.
        navController?.navigate(
            MapNavGraphDirections.actionGlobalEventDetails(args.eventId, null)
        )

        sharedMapViewModel.closeBottomSheetLD.observe(viewLifecycleOwner) {
            // The sheet closes only when the unwrapped content is true; null or false leave it
            // open.
            if (it.getContentIfNotConsumed() == true) {
                activity?.onBackPressed()
            }
        }
    }
}

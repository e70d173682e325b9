/*
 * Shows the quality protocol in a fully expanded, non-draggable bottom sheet that hosts its own
 * nested navigation graph. The sheet's arguments become the start arguments of that graph. The
 * dialog intercepts the back key, and navigateUp either steps back inside the nested graph or
 * closes the sheet through the outer nav controller. In both cases it notifies the shared view
 * model first.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.BottomSheetQualityProtocolBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QualityProtocolBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: QualityProtocolViewModel by sharedViewModel()
    /**
     * The lazy binding calls requireView, so it must not be read before onCreateView has returned
     * a view.
     */
    private val binding: BottomSheetQualityProtocolBinding by lazy {
        BottomSheetQualityProtocolBinding.bind(requireView())
    }
    private val args: QualityProtocolBottomSheetArgs by navArgs()
    private var fragmentContainer: View? = null
    private var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = layoutInflater.inflate(R.layout.bottom_sheet_quality_protocol, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setOnShowListener {
                val bottomSheet =
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // Dragging is turned off after the dialog shows, once the design_bottom_sheet
                    // container can be found.
                    behavior.isDraggable = false
                }
            }
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    val currentDestination = navController?.currentDestination?.id
                    // At the group fragment, back closes the whole sheet. On any other nested
                    // destination, or while navController is still null, back steps once inside
                    // the sheet.
                    if (currentDestination == R.id.qualityProtocolGroupFragment) {
                        navigateUp(false)
                    } else {
                        navigateUp()
                    }
                    true
                } else false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainer = binding.root.findViewById(R.id.qualityProtocolNavHostFragment)
        fragmentContainer?.let {
            navController = Navigation.findNavController(it)
            val startDestination = Bundle().apply {
                // The start destination receives the sheet's own sorting and title under the same
                // keys that QualityProtocolBottomSheetArgs uses.
                putInt("sorting", args.sorting)
                putString("title", args.title)
            }
            navController?.setGraph(R.navigation.quality_protocol_nav_graph, startDestination)
        }
    }

    private fun navigateUp(navigateInBottomSheet: Boolean = true) {
        if (navigateInBottomSheet) {
            viewModel.onBackFromSubgroupQuestions()
            navController?.navigateUp()
        } else {
            viewModel.onCloseBottomSheet()
            findNavController().navigateUp()
        }
    }
}

/*
 * Shows an image preview in a bottom sheet dialog that opens fully expanded and cannot be dragged,
 * by hosting a nested navigation graph. onCreateDialog builds the expanded dialog and turns off
 * dragging once it is shown. onViewCreated then finds the nav host in the inflated layout. It
 * copies the sheet's own navigation arguments into a Bundle and sets the image preview graph with
 * that Bundle as its start arguments. This must happen after the view exists, because the nav host
 * is looked up inside it.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.imagepreview

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.BottomSheetBaseLayoutBinding

class ImagePreviewBottomSheet : BottomSheetDialogFragment() {

    private var fragmentContainer: View? = null
    private var navController: NavController? = null

    /**
     * Binds requireView() lazily, so it must first be read after onCreateView has returned a view;
     * an earlier read throws.
     */
    private val binding by lazy { BottomSheetBaseLayoutBinding.bind(requireView()) }

    private val args: ImagePreviewBottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.bottom_sheet_base_layout, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById(de.valvonor.kuechen.R.id.design_bottom_sheet) as FrameLayout?
            bottomSheet?.let { sheet ->
                val behaviour = BottomSheetBehavior.from(sheet)

                // Swipe gestures can no longer collapse or dismiss the sheet.
                behaviour.isDraggable = false
            }
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupNav
        fragmentContainer = binding.root.findViewById(R.id.baseNavHostFragment)
        // If the container is not found, return before setting a graph; navController stays null.
        fragmentContainer?.let {
            navController = Navigation.findNavController(it)
        } ?: return

        // These keys match the names ImagePreviewFragmentArgs.fromBundle reads, so the start
        // destination gets the same path and flag.
        val bundle = Bundle().apply {
            putString(EXTRA_IMAGE_FILE, args.imageFile)
            putBoolean(EXTRA_SHOULD_CLOSE_ON_BACK, args.shouldCloseOnBack)
        }
        navController?.setGraph(R.navigation.image_preview_graph, bundle)
    }

    companion object {
        const val EXTRA_IMAGE_FILE = "imageFile"
        const val EXTRA_SHOULD_CLOSE_ON_BACK = "shouldCloseOnBack"
    }
}

/*
 * Shows the abort-order flow in a bottom sheet dialog that opens fully expanded, cannot be
 * dragged, and hosts its own nested navigation graph. onCreateDialog builds and configures the
 * dialog. onViewCreated runs once the view exists, finds the embedded nav host, gives it its graph
 * and then sets up the toolbar. The back key and the toolbar's navigation icon both call
 * closeScreen on the shared view model, so that view model decides how the screen closes.
 */
package de.valvonor.kuechen.modules.activeorder.abortorder

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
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
import de.valvonor.kuechen.databinding.BottomSheetAbortOrderBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AbortOrderBottomSheet : BottomSheetDialogFragment() {

    /**
     * requireView() throws until onCreateView has returned a view, so the binding may only be
     * touched from onViewCreated onward, never from onCreateDialog.
     */
    private val binding: BottomSheetAbortOrderBinding by lazy {
        BottomSheetAbortOrderBinding.bind(requireView())
    }

    private val viewModel: ActiveOrderAbortOrderViewModel by sharedViewModel()

    private var navController: NavController? = null
    private var fragmentContainer: View? = null

    /**
     * The layout is inflated without being attached to the container; the dialog attaches the
     * returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = layoutInflater.inflate(R.layout.bottom_sheet_abort_order, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Setting the state before the dialog is shown makes the sheet open at full height instead
        // of its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet's frame only exists once the dialog is shown, so dragging is disabled here;
        // swiping down then cannot dismiss the sheet.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.isDraggable = false
            }
        }
        // back press from the dialog
        dialog.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                viewModel.closeScreen()
                true
            } else false
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the nav host view is missing, the method returns early and the toolbar is left
        // unconfigured.
        fragmentContainer = binding.root.findViewById(R.id.abortOrderNavHostFragment)
        fragmentContainer?.let { container ->
            navController = Navigation.findNavController(container).also {
                it.setGraph(R.navigation.abort_order_graph)
            }
        } ?: return

        setupToolbar()
    }

    /**
     * The back icon is tinted with the onSurface colour, and tapping it closes the screen the same
     * way as the hardware back key.
     */
    private fun setupToolbar() = with(binding.bottomSheetToolbar) {
        navigationIcon = getDrawable(R.drawable.vd_back_button)?.apply {
            setTint(getColor(R.color.onSurface))
        }
        setTitle(R.string.overlay_order_abort_title)
        setNavigationOnClickListener { viewModel.closeScreen() }
    }
}

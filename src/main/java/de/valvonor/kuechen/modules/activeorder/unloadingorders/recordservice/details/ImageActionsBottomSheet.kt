/*
 * Shows a bottom sheet with two image actions, view and remove, and hands each tap to a callback
 * the host supplied. The host gets an instance from newInstance and registers callbacks with
 * setOnViewImage and setOnRemoveImage. A tap runs the matching callback, if one is set, and then
 * closes the sheet.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.BottomSheetImageActionsBinding

class ImageActionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Lazy binding over requireView(), so first access must come after onCreateView has returned a
     * view; onViewCreated is the earliest use.
     */
    private val binding: BottomSheetImageActionsBinding by lazy { BottomSheetImageActionsBinding.bind(requireView()) }
    private var onViewImage: (() -> Unit)? = null
    private var onRemoveImage: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.bottom_sheet_image_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            itvViewImage.setOnClickListener(this@ImageActionsBottomSheet)
            itvRemove.setOnClickListener(this@ImageActionsBottomSheet)

        }
    }

    override fun onClick(v: View?) {
        // A null view returns before dismiss, leaving the sheet open; an unmatched id runs no
        // callback but still dismisses.
        when (v?.id ?: return) {
            R.id.itvViewImage -> {
                onViewImage?.invoke()
            }

            R.id.itvRemove -> {
                onRemoveImage?.invoke()
            }
        }
        // Runs after the callback, so the callback executes while the sheet is still attached.
        dismiss()
    }
    fun setOnViewImage(onViewImage: () -> Unit) {
        this.onViewImage = onViewImage
    }

    fun setOnRemoveImage(onRemoveImage: () -> Unit) {
        this.onRemoveImage = onRemoveImage
    }

    companion object {
        fun newInstance(): ImageActionsBottomSheet {
            return ImageActionsBottomSheet()
        }
    }
}

/*
 * Previews a picked file (PDF or image) before upload, collects a description and a document type,
 * and hands them to EventDetailsViewModel. On view creation it sets up the toolbar, processes the
 * file on a background dispatcher through FileProcessor, and requests the document types.
 * Observers then build one radio button per type, colour the description and type labels from
 * upload errors, and navigate up when the view model signals it. The back callback lives only
 * between onStart and onStop, and both the options-menu item and the toolbar icon lead to
 * onConfirmUpload.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments.preview

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.utils.FileProcessor
import de.valvonor.kuechen.core.utils.ImageError
import de.valvonor.kuechen.core.utils.PdfDocumentError
import de.valvonor.kuechen.core.utils.extensions.fromDpToInt
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getDrawable
import de.valvonor.kuechen.databinding.FragmentDocumentPreviewBinding
import de.valvonor.kuechen.modules.events.details.EventDetailsViewModel
import de.valvonor.kuechen.utils.extensions.setMargins
import de.valvonor.kuechen.utils.extensions.setPaddings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class DocumentPreviewFragment :
    BaseFragment<FragmentDocumentPreviewBinding>(
        R.layout.fragment_document_preview,
        FragmentDocumentPreviewBinding::bind
    ) {

    companion object {
        const val EXTRA_DOCUMENT_FILE_TYPE = "documentFileType"
        const val EXTRA_EXTRA_DATA: String = "extraData"
        const val EXTRA_SHOW_TOOLBAR = "showToolbar"
        const val EXTRA_EVENT_ID = "eventId"
        /**
         * Length at which typing clears the description error: typing the fifth character of
         * "Küche" triggers clearDescriptionError, while four characters do not. The watcher only
         * clears the error and never sets it.
         */
        const val MIN_DESCRIPTION_SIZE = 5
    }

    private val documentPreviewFragmentArgs by navArgs<DocumentPreviewFragmentArgs>()
    /**
     * Obtained through Koin's viewModel delegate; every observer and call in this fragment goes
     * through this one instance.
     */
    internal val viewModel: EventDetailsViewModel by viewModel()

    // Drops the pending upload file before leaving the screen
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.deleteFileForUpload()
            // Disabling before forwarding matters: while enabled, the dispatcher would route
            // activity.onBackPressed straight back into this callback and loop.
            this.isEnabled = false
            activity?.onBackPressed()
        }
    }

    /**
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu run. getDocumentTypes is requested
     * last, once the screen is built, and its result arrives through documentTypesLD.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupToolbar()
        setupScreen()
        viewModel.getDocumentTypes()
    }

    override fun onStart() {
        super.onStart()
        if (activity is AppCompatActivity) {
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Registered without a lifecycle owner, so onStop must remove it by hand; it is added
        // again on each onStart.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    /**
     * The callback is removed and the up arrow turned off before super.onStop, restoring the
     * activity's action bar for other screens.
     */
    override fun onStop() {
        callback.remove()
        if (activity is AppCompatActivity) {
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(false)
        }
        super.onStop()
    }

    override fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {
        super.setupViewLifecycleSubscriptions(viewLifecycleOwner)
        // Each emission rebuilds the group from scratch; removeAllViews keeps repeated emissions
        // from stacking duplicate buttons.
        viewModel.documentTypesLD.observe(viewLifecycleOwner) {
            binding?.let { itBinding ->
                itBinding.rgPreviewItems.removeAllViews()
                it.forEach { type ->
                    val radioButton = RadioButton(itBinding.root.context)
                    radioButton.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    radioButton.text = type.name
                    radioButton.setTextAppearance(R.style.Text14)
                    radioButton.setPaddings(
                        left = 14.fromDpToInt(),
                        top = 14.fromDpToInt(),
                        right = 14.fromDpToInt(),
                        bottom = 14.fromDpToInt()
                    )
                    radioButton.setMargins(
                        left = 14.fromDpToInt()
                    )
                    // RTL direction puts the radio circle on the right, while
                    // TEXT_ALIGNMENT_TEXT_START keeps the label aligned to the start of its own
                    // text.
                    radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    radioButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    // States are matched in order, so unchecked maps to medium and checked to
                    // black; a checked button matches only the second entry.
                    radioButton.buttonTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            getColor(R.color.medium),
                            getColor(R.color.black)
                        )
                    )

                    itBinding.rgPreviewItems.addView(radioButton)
                }
                // The buttons get no explicit ids (RadioGroup assigns them when they are added),
                // so the checked id is mapped back to a position. Child i must match list item i,
                // which holds because the buttons were added in list order. A copy flagged
                // isSelected is sent, leaving the list item itself unchanged.
                itBinding.rgPreviewItems.setOnCheckedChangeListener { group, checkedId ->
                    for (i in 0 until group.childCount) {
                        val radio = group.getChildAt(i)
                        if (radio.id == checkedId) {
                            viewModel.updateSelectedDocumentType(it[i].copy().also { doc ->
                                doc.isSelected = true
                            })
                        }
                    }
                }
            }
        }
        // Every emission first resets both labels and hides the description error, then applies
        // only the first matching branch. A value matching no branch therefore leaves the screen
        // error-free.
        viewModel.onDocumentUploadErrorLD.observe(viewLifecycleOwner) {
            binding?.let { binding ->
                binding.tvDocumentDescriptionTitle.setTextColor(getColor(R.color.onSurfaceMediumEmphasis))
                binding.tvDescriptionError.visibility = View.GONE
                binding.tvDocumentType.setTextColor(getColor(R.color.primary500))

                when {
                    it.isMissingDescriptionError() -> {
                        binding.tvDocumentDescriptionTitle.setTextColor(getColor(R.color.error))
                        binding.tvDescriptionError.visibility = View.VISIBLE
                    }

                    it.isMissingDocumentTypeError() -> {
                        binding.tvDocumentType.setTextColor(getColor(R.color.error))
                    }

                    it.isMissingDescriptionAndDocumentTypeError() -> {
                        binding.tvDocumentDescriptionTitle.setTextColor(getColor(R.color.error))
                        binding.tvDescriptionError.visibility = View.VISIBLE
                        binding.tvDocumentType.setTextColor(getColor(R.color.error))
                    }
                }
            }
        }

        viewModel.closeUploadPreviewScreenLD.observe(viewLifecycleOwner) {
            (it.contentIfNotConsumed)?.let {
                if (it) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_preview_document, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.itemConfirm -> {
                onConfirmUpload()
                // Returning true marks the confirm item as handled, so it is not passed on.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        val arrowDrawable = getDrawable(
            drawableResId = R.drawable.vd_arrow_back
        )
        arrowDrawable?.setTint(
            getColor(
                colorResId = R.color.onSurface
            )
        )
        // The arrow is tinted either way, but the toolbar, its shadow, the back navigation and the
        // confirm icon are only wired when the showToolbar argument is true.
        if (documentPreviewFragmentArgs.showToolbar) {
            binding?.let {
                it.vNoEventShadow.visibility = View.VISIBLE
                it.toolbar.visibility = View.VISIBLE
                it.toolbar.setNavigationIcon(arrowDrawable)
                it.toolbar.apply {
                    title = findNavController().currentDestination?.label
                    setNavigationOnClickListener {
                        findNavController().navigateUp()
                    }
                }
                it.ivConfirm.setOnClickListener {
                    onConfirmUpload()
                }
            }
        }
    }

    private fun setupScreen() {
        binding?.apply {
            etDescription.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // A null text counts as length 0, so it never clears the error.
                    if ((text?.length ?: 0) >= MIN_DESCRIPTION_SIZE) {
                        viewModel.clearDescriptionError()
                    }
                }

                override fun afterTextChanged(p0: Editable?) {}

            })
            // Both branches follow the same pattern: the file is processed on Dispatchers.Default,
            // then views are updated on Dispatchers.Main. If the context is already gone, the
            // coroutine ends without touching the screen.
            if (documentPreviewFragmentArgs.documentFileType.isDocument()) {
                ivPdf.visibility = View.VISIBLE
                ivImagePreview.visibility = View.GONE
                lifecycleScope.launch(Dispatchers.Default) {
                    val result = FileProcessor.getPdfDocumentFileResult(
                        context ?: return@launch,
                        documentPreviewFragmentArgs.extraData
                    )
                    launch(Dispatchers.Main) {
                        // Success is decided by a non-null path alone. The path is only stored
                        // when uniqueKey is also non-null; otherwise the block returns early and
                        // nothing is stored.
                        if (result.pdfDocumentPath != null) {
                            ivPdf.visibility = View.VISIBLE
                            viewModel.setDocumentFilePath(
                                filePath = result.pdfDocumentPath ?: return@launch,
                                uniqueKey = result.uniqueKey ?: return@launch
                            )
                        } else if (result.pdfDocumentError.isFileToBig()) {
                            onFileTooBig()
                        } else {
                            onDocumentError(result.pdfDocumentError)
                        }
                    }
                }
            } else {
                ivPdf.visibility = View.GONE
                ivImagePreview.visibility = View.VISIBLE
                // The progress bar is used only for images and is hidden on Main whatever the
                // outcome.
                pbImage.visibility = View.VISIBLE
                lifecycleScope.launch(Dispatchers.Default) {
                    val result = FileProcessor.getNewModifiedBitmap(
                        documentFileType = documentPreviewFragmentArgs.documentFileType,
                        documentExtraData = documentPreviewFragmentArgs.extraData,
                        context = context ?: return@launch
                    )
                    launch(Dispatchers.Main) {
                        pbImage.visibility = View.GONE
                        // A bitmap counts as success. As with the PDF branch, filePath and
                        // uniqueKey must both be non-null for setDocumentFilePath to run.
                        if (result.imageBitmap != null) {
                            ivImagePreview.setImageBitmap(result.imageBitmap)
                            viewModel.setDocumentFilePath(
                                filePath = result.filePath ?: return@launch,
                                uniqueKey = result.uniqueKey ?: return@launch
                            )
                        } else if (result.imageError.isFileToBig()) {
                            onFileTooBig()
                        } else {
                            onImageError(result.imageError)
                        }
                    }
                }
            }
        }
    }

    private fun onDocumentError(pdfDocumentError: PdfDocumentError) {

    }

    /**
     * setCancelable(false) stops outside taps and back from dismissing the dialog, so OK, which
     * leaves the screen, is the only way out. Nothing is shown if the fragment has no context.
     */
    private fun onFileTooBig() {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setCustomTitle(
                    LayoutInflater.from(context).inflate(
                        R.layout.dialog_centered_image_title,
                        null
                    )
                )
                .setMessage(R.string.alert_file_size_check_body)
                .setPositiveButton(R.string.action_label_ok) { _, _ ->
                    onBackPressed()
                }
                .show()
        }
    }

    /**
     * The description is passed exactly as typed, or null when the binding is gone, together with
     * the file type and event id from the navigation arguments.
     */
    private fun onConfirmUpload() {
        viewModel.onDocumentUpload(
            binding?.etDescription?.text?.toString(),
            documentPreviewFragmentArgs.documentFileType,
            documentPreviewFragmentArgs.eventId
        )
    }

    private fun onImageError(imageError: ImageError) {
        binding?.apply {
            // INVISIBLE rather than GONE keeps the preview's layout space, so the error text
            // appears without the layout shifting.
            ivImagePreview.visibility = View.INVISIBLE
            tvImageError.visibility = View.VISIBLE
        }
    }

}

/*
 * Shows a row of photo slots and fills them from the camera. The list starts with one empty slot;
 * tapping an empty slot stores a cache file path, marks the slot LOADING and launches the host's
 * camera launcher. The host must pass the outcome to onImageTaken, which processes the bitmap off
 * Main and then fills or resets the slot. A filled slot opens an action sheet whose remove action
 * deletes it after confirmation, and each change resubmits the whole list and reports the filled
 * paths.
 */
package de.valvonor.kuechen.utils.views.takeimages

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.document.DownloadDocumentCoroutineWorker
import de.valvonor.kuechen.core.modules.document.data.DocumentPreviewExtra
import de.valvonor.kuechen.core.utils.FileProcessor
import de.valvonor.kuechen.databinding.ViewTakeImagesBinding
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.ImageActionsBottomSheet
import de.valvonor.kuechen.utils.dialogs.AlertDialogFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TakeImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding = ViewTakeImagesBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Upper bound on slots, read from the number_of_images XML attribute (default 4); it is
     * checked only when a slot is added, so setNumberOfImages does not reshape the list already
     * shown.
     */
    private var numberOfImages = DEFAULT_NUMBER_OF_IMAGES
    private val adapter = BaseListAdapter()
    private var onUpdateActiveOrder: ((List<String>) -> Unit)? = null
    private var onViewImageClick: ((ImageActionsBottomSheet, String) -> Unit)? = null
    private var images = mutableListOf(getInitialImageItem())
    private var takePhoto: ActivityResultLauncher<Uri>? = null
    /**
     * Slot that onImageTaken writes the camera result to; setImages, addInitialImageIfPossible and
     * removal keep it on the last slot.
     */
    private var currentModifiedImageIndex = 0

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TakeImagesView, 0, 0)

        numberOfImages = typedArray.getInt(R.styleable.TakeImagesView_number_of_images, DEFAULT_NUMBER_OF_IMAGES)
        typedArray.recycle()

        binding.rvImages.adapter = adapter
        binding.rvImages.addItemDecoration(ItemOffsetDecoration(context, R.dimen.item_offset))

        updateImagesAdapter()
    }

    fun setNumberOfImages(numberOfImages: Int) {
        this.numberOfImages = numberOfImages
    }

    fun setOnUpdateActiveOrder(onUpdateActiveOrder: (List<String>) -> Unit) {
        this.onUpdateActiveOrder = null
        this.onUpdateActiveOrder = onUpdateActiveOrder
    }

    /**
     * Register this before an empty slot is tapped, since the tap only launches this launcher and
     * the result returns through onImageTaken.
     */
    fun setActivityResultLauncher(takePhoto: ActivityResultLauncher<Uri>) {
        this.takePhoto = null
        this.takePhoto = takePhoto
    }

    fun setOnViewImageClick(onViewImageClick: (ImageActionsBottomSheet, String) -> Unit) {
        this.onViewImageClick = null
        this.onViewImageClick = onViewImageClick
    }

    /**
     * Every path becomes a filled slot. With a limit of 4, two paths give index 1, and an empty
     * slot is appended at index 2; four paths give index 3 and no empty slot; no paths give index
     * 0 and one empty slot.
     */
    fun setImages(images: List<String>) {
        this.images.clear()
        this.images = images.map { SingleImageData(SingleImageState.IMAGE, it, this::onTakeSingleImageClick) }.toMutableList()
        currentModifiedImageIndex = images.lastIndex
        if (currentModifiedImageIndex < 0) currentModifiedImageIndex = 0

        addInitialImageIfPossible()
        updateImagesAdapter()
    }

    /**
     * This is the camera result. Bitmap work runs on Dispatchers.Default and the list and adapter
     * updates stay on Main.
     */
    fun onImageTaken(isSuccessful: Boolean) {
        getViewScope().launch(Dispatchers.Main) {
            if (isSuccessful) {
                // onTakeSingleImageClick stored this path before launching the camera.
                val imagePath = images[currentModifiedImageIndex].imagePath
                if (imagePath == null) {
                    onImagePathError()
                    return@launch
                }

                val fileName = imagePath.split(File.separator).last()
                val modifiedImage = withContext(Dispatchers.Default) {
                    FileProcessor.getModifiedBitmap(
                        DocumentPreviewExtra.CAMERA_PHOTO,
                        documentExtraData = imagePath,
                        context,
                        fileName
                    )
                }
                val imageBitmap = modifiedImage.imageBitmap
                // A null bitmap means processing failed, so the slot drops its path and becomes
                // empty again for a retry.
                if (imageBitmap == null) {
                    images[currentModifiedImageIndex] = images[currentModifiedImageIndex].copy(
                        imageState = SingleImageState.NONE,
                        imagePath = null
                    )
                } else {
                    images[currentModifiedImageIndex] = images[currentModifiedImageIndex].copy(imageState = SingleImageState.IMAGE)
                    // mapNotNull drops empty slots, so the callback gets only real paths. It is
                    // invoked on Main.
                    onUpdateActiveOrder?.invoke(images.mapNotNull { it.imagePath })
                    addInitialImageIfPossible()
                }
            } else {
                // A cancelled or failed capture also drops the stored path.
                images[currentModifiedImageIndex] = images[currentModifiedImageIndex].copy(
                    imageState = SingleImageState.NONE,
                    imagePath = null
                )
            }
            withContext(Dispatchers.Main) { updateImagesAdapter() }
        }
    }

    private fun addInitialImageIfPossible() {
        // Adds a slot only while the index is below the last allowed one. With a limit of 4,
        // filling index 2 adds index 3, but filling index 3 adds nothing.
        if (currentModifiedImageIndex < numberOfImages - 1) {
            // Reached after setImages with an empty list.
            if (images.isEmpty()) {
                images.add(getInitialImageItem())
                currentModifiedImageIndex = 0
            } else if (images[currentModifiedImageIndex].imageState == SingleImageState.IMAGE) {
                images.add(getInitialImageItem())
                currentModifiedImageIndex = images.lastIndex
            }
        }
    }

    private fun onImagePathError() {
        images[currentModifiedImageIndex] = images[currentModifiedImageIndex].copy(imageState = SingleImageState.NONE)
        updateImagesAdapter()
    }

    private fun updateImagesAdapter() {
        adapter.submitNewList(TakeImagesRVItemsFactory.createLayout(images))
    }

    private fun onTakeSingleImageClick(imagePath: String?, imageIndex: Int) {
        // A LOADING slot already carries its cache path, so it takes this branch too.
        if (!imagePath.isNullOrEmpty()) {
            val imageBottomSheet = ImageActionsBottomSheet.newInstance()
            imageBottomSheet.setOnRemoveImage {
                context ?: return@setOnRemoveImage
                AlertDialogFactory.createRemoveImageDialog(context) {
                    // Uses the index captured at click time, not currentModifiedImageIndex.
                    images.removeAt(imageIndex)
                    onUpdateActiveOrder?.invoke(images.mapNotNull { it.imagePath })
                    // Appends an empty slot only under the limit and when the last slot is filled.
                    // With a limit of 4 and four images, removing one leaves three, so an empty
                    // fourth slot returns.
                    if (images.size < numberOfImages && images.last().imagePath != null) images.add(getInitialImageItem())
                    currentModifiedImageIndex = images.lastIndex
                    if (currentModifiedImageIndex < 0) currentModifiedImageIndex = 0
                    updateImagesAdapter()
                }
            }
            onViewImageClick?.invoke(imageBottomSheet, imagePath)
        } else {
            // Cache file named by the current time in milliseconds.
            val file = DownloadDocumentCoroutineWorker.getCacheFile("${Date().time}.jpg")
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            val uri = FileProvider.getUriForFile(context, "de.valvonor.kuechen.fileprovider", file)
            images[imageIndex] = images[imageIndex].copy(imageState = SingleImageState.LOADING, imagePath = file.path)
            updateImagesAdapter()
            takePhoto?.launch(uri)
        }
    }

    private fun getInitialImageItem(): SingleImageData {
        return SingleImageData(SingleImageState.NONE, null, this::onTakeSingleImageClick)
    }

    internal companion object {
        internal const val DEFAULT_NUMBER_OF_IMAGES = 4
    }
}

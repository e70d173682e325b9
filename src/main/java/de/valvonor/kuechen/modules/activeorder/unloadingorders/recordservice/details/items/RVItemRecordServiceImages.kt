/*
 * Shows up to four ImageData entries in one recycler row as four fixed image slots and reports
 * taps on a slot through a callback. bindData resets the progress bars and then sets up slots one
 * to four in order, each reading its entry by position through getImage. A filled slot shows its
 * file or a placeholder, and swaps the image for a progress bar while its state reports loading.
 * An empty slot shows the add-image placeholder, and only the slot right after the last entry is
 * shown, and only if that entry is not loading.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemRecordServiceImageBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import java.io.File

/**
 * The list becomes the row's data. The callback receives the tapped slot's file path, or null when
 * the slot has no entry, together with the slot index from the companion constants.
 */
class RVItemRecordServiceImages(
    contact: List<ImageData>,
    private val onRecordServiceImageClick: (filePath: String?, imageIndex: Int) -> Unit,
) : BaseRecyclerViewItem<List<ImageData>>(contact) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<List<ImageData>, *> {
        return RecordServiceReasonChipGroupVH(view, onRecordServiceImageClick)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_record_service_image
    }

    inner class RecordServiceReasonChipGroupVH(
        view: View,
        private val onRecordServiceImageClick: (filePath: String?, imageIndex: Int) -> Unit,
    ) : BaseRecyclerViewHolder<List<ImageData>, RvItemRecordServiceImageBinding>(
        view,
        RvItemRecordServiceImageBinding::bind
    ) {

        override fun bindData(data: List<ImageData>) {
            with(binding) {
                // Views are reused between binds, so every progress bar is reset here. The slot
                // setups that follow reveal only the bars whose entry is loading.
                pgFirst.isInvisible = true
                pgSecond.isInvisible = true
                pgThird.isInvisible = true
                pgFourth.isInvisible = true

                setupFirstImage(data)
                setupSecondImage(data)
                setupThirdImage(data)
                setupFourthImage(data)
            }
        }

        private fun setupFirstImage(data: List<ImageData>) {
            val image = getImage(FIRST_IMAGE_INDEX, data)

            with(binding) {
                if (image != null) {
                    // While the entry reports loading, the image is hidden but keeps its space,
                    // and pgFirst is shown.
                    ivFirstImage.isInvisible = image.state.isLoading()
                    // An entry with an empty path gets the add-image placeholder instead of a
                    // Glide load of the file.
                    if (image.filePath.isNotEmpty()) {
                        Glide.with(ivFirstImage).load(File(image.filePath)).into(ivFirstImage)
                    } else {
                        ivFirstImage.setImageResource(R.drawable.vd_add_image)
                    }
                    pgFirst.isVisible = image.state.isLoading()
                } else {
                    // With no entry, the first slot is always shown, unlike the later slots, and
                    // pgFirst keeps the invisible state set in bindData.
                    ivFirstImage.setImageResource(R.drawable.vd_add_image)
                    ivFirstImage.isVisible = true
                }
                // The listener is replaced on every bind and captures this bind's entry. A reused
                // view therefore reports the current path, or null for an empty slot.
                ivFirstImage.setOnClickListener {
                    onRecordServiceImageClick(image?.filePath, FIRST_IMAGE_INDEX)
                }
            }
        }

        private fun setupSecondImage(data: List<ImageData>) {
            val image = getImage(SECOND_IMAGE_INDEX, data)

            with(binding) {
                if (image != null) {
                    if (image.filePath.isNotEmpty()) {
                        Glide.with(ivSecondImage).load(File(image.filePath)).into(ivSecondImage)
                    } else {
                        ivSecondImage.setImageResource(R.drawable.vd_add_image)
                    }
                    ivSecondImage.isInvisible = image.state.isLoading()
                    pgSecond.isVisible = image.state.isLoading()
                } else {
                    ivSecondImage.setImageResource(R.drawable.vd_add_image)
                    // The empty slot is only offered once the previous slot holds a finished image
                    ivSecondImage.isInvisible = data.isEmpty() || isPreviousLoading(FIRST_IMAGE_INDEX, data)
                    pgSecond.isGone = true
                }
                ivSecondImage.setOnClickListener {
                    onRecordServiceImageClick(image?.filePath, SECOND_IMAGE_INDEX)
                }
            }
        }

        private fun setupThirdImage(data: List<ImageData>) {
            val image = getImage(THIRD_IMAGE_INDEX, data)

            with(binding) {
                if (image != null) {
                    if (image.filePath.isNotEmpty()) {
                        Glide.with(ivThirdImage).load(File(image.filePath)).into(ivThirdImage)
                    } else {
                        ivThirdImage.setImageResource(R.drawable.vd_add_image)
                    }
                    ivThirdImage.isInvisible = image.state.isLoading()
                    pgThird.isVisible = image.state.isLoading()
                } else {
                    ivThirdImage.setImageResource(R.drawable.vd_add_image)
                    // Because image is null here, data holds at most two entries, so the size
                    // check hides this slot unless exactly two exist. Example: with two entries
                    // and the second loading, the size check gives false but isPreviousLoading
                    // gives true, so the slot stays hidden.
                    ivThirdImage.isInvisible = data.size < 2 || isPreviousLoading(SECOND_IMAGE_INDEX, data)
                    pgThird.isGone = true
                }
                ivThirdImage.setOnClickListener {
                    onRecordServiceImageClick(image?.filePath, THIRD_IMAGE_INDEX)
                }
            }
        }

        private fun setupFourthImage(data: List<ImageData>) {
            val image = getImage(FOURTH_IMAGE_INDEX, data)

            with(binding) {
                if (image != null) {
                    if (image.filePath.isNotEmpty()) {
                        Glide.with(ivFourthImage).load(File(image.filePath)).into(ivFourthImage)
                    } else {
                        ivFourthImage.setImageResource(R.drawable.vd_add_image)
                    }
                    ivFourthImage.isInvisible = image.state.isLoading()
                    pgFourth.isVisible = image.state.isLoading()
                } else {
                    ivFourthImage.setImageResource(R.drawable.vd_add_image)
                    // The same rule one slot later: the slot is shown only when exactly three
                    // entries exist and the third is not loading.
                    ivFourthImage.isInvisible = data.size < 3 || isPreviousLoading(THIRD_IMAGE_INDEX, data)
                    pgFourth.isGone = true
                }
                ivFourthImage.setOnClickListener {
                    onRecordServiceImageClick(image?.filePath, FOURTH_IMAGE_INDEX)
                }
            }
        }

        /**
         * Maps a slot index to the list entry at that position. It returns null past the end of
         * the list or for an index outside 0..3.
         */
        private fun getImage(index: Int, data: List<ImageData>): ImageData? {
            return when (index) {
                0 -> data.firstOrNull()
                1 -> data.getOrNull(1)
                2 -> data.getOrNull(2)
                3 -> data.getOrNull(3)
                else -> null
            }
        }

        /**
         * Returns false when there is no entry at index, so only an existing entry that reports
         * loading blocks the next empty slot.
         */
        private fun isPreviousLoading(index: Int, data: List<ImageData>): Boolean {
            val image = getImage(index, data)
            return image?.state?.isLoading() == true
        }

    }

    /**
     * These slot positions are used both to read entries from the list and as the index reported
     * to the click callback.
     */
    companion object {
        const val FIRST_IMAGE_INDEX = 0
        const val SECOND_IMAGE_INDEX = 1
        const val THIRD_IMAGE_INDEX = 2
        const val FOURTH_IMAGE_INDEX = 3
    }

}

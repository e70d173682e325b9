/*
 * Shows the service error reasons of a RecordServiceItem as a row of checkable chips and reports
 * the user's picks back to the screen. Each bind clears the chip group and inflates one chip per
 * reason, taking its checked state from the reason's isSelected flag. Toggling a chip updates two
 * pieces of shared state, the item's selectedErrorReasons list and the reason's own flag, so that
 * a later rebind shows the same choice. After each toggle the callback receives the whole selected
 * list.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.chip.Chip
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import de.valvonor.kuechen.databinding.RvItemRecordServiceReasonBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemRecordServiceReason(
    contact: RecordServiceItem,
    private val onServiceErrorReasonClick: (List<ServiceErrorReason>) -> Unit
) : BaseRecyclerViewItem<RecordServiceItem>(contact) {

    override fun getLayoutId(): Int = R.layout.rv_item_record_service_reason

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<RecordServiceItem, *> =
        RecordServiceReasonChipGroupVH(view, onServiceErrorReasonClick)

    inner class RecordServiceReasonChipGroupVH(
        view: View,
        private val onServiceErrorReasonClick: (List<ServiceErrorReason>) -> Unit
    ) : BaseRecyclerViewHolder<RecordServiceItem, RvItemRecordServiceReasonBinding>(
        view,
        RvItemRecordServiceReasonBinding::bind
    ) {

        override fun bindData(data: RecordServiceItem) {

            with(binding) {
                // View holders are recycled, so chips from an earlier bind would pile up if the
                // group were not emptied first.
                chipGroup.removeAllViews()

                for (reason in data.errorReasons) {
                    val chip: Chip =
                        LayoutInflater.from(binding.root.context)
                            .inflate(R.layout.view_single_chip, chipGroup, false) as Chip
                    chip.text = reason.value
                    // The listener is cleared before isChecked is restored, and attached only
                    // afterwards, so restoring the saved state does not count as a user toggle.
                    chip.setOnCheckedChangeListener(null)
                    chip.isChecked = reason.isSelected
                    // Wrapping the checked icon lets it be tinted white without changing the
                    // drawable passed in.
                    chip.checkedIcon?.let { drawable ->
                        val wrapDrawable = DrawableCompat.wrap(drawable)
                        DrawableCompat.setTint(wrapDrawable, Color.WHITE)
                        chip.checkedIcon = wrapDrawable
                    }
                    // This changes the RecordServiceItem directly, so the selection lives in the
                    // data object and not in the chip.
                    chip.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                        if (isChecked) {
                            data.selectedErrorReasons.add(reason)
                        } else {
                            data.selectedErrorReasons.remove(reason)
                        }
                        reason.isSelected = isChecked
                        // The callback gets the item's own mutable list, not a copy, so later
                        // toggles also change any list a caller kept.
                        onServiceErrorReasonClick(data.selectedErrorReasons)
                    }
                    chipGroup.addView(chip)
                }
            }
        }
    }
}

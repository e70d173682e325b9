/*
 * Runs a bottom sheet that collects a blocked time span and a reason, then passes them to the host
 * through callbacks. Each picker stores both the exact chosen time and a same-day all-day variant.
 * The switch therefore only changes which pair is shown and submitted. The setup calls in
 * onViewCreated must run after the view exists, because the binding is built lazily from
 * requireView().
 */
package de.valvonor.kuechen.modules.profile.blocktime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.BottomSheetAddBlockTimeBinding
import de.valvonor.kuechen.utils.pickers.showDateTimePicker

import org.joda.time.DateTime

class AddBlockTimeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Bound on first access to the already inflated view; touching it before the view exists
     * throws.
     */
    private val binding: BottomSheetAddBlockTimeBinding by lazy { BottomSheetAddBlockTimeBinding.bind(requireView()) }
    private var startDate: DateTime? = null
    private var endDate: DateTime? = null
    /**
     * Always set together with startDate in the picker callback, so a non-null startDate implies
     * this is non-null too.
     */
    private var startDateAllDay: DateTime? = null
    private var endDateAllDay: DateTime? = null
    private var allDay: Boolean = false
    private var reason: String? = null
    /**
     * Called by the save button only when both dates and a non-blank, trimmed reason exist.
     */
    var onSubmit: ((DateTime, DateTime, reason: String) -> Unit)? = null
    /**
     * Called instead of onSubmit when any of the three inputs is missing; with neither set, saving
     * does nothing.
     */
    var onDataIncomplete: (() -> Unit)? = null

    companion object {
        fun newInstance(): AddBlockTimeBottomSheet {
            return AddBlockTimeBottomSheet()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.bottom_sheet_add_block_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupStartDate()
        setupEndDate()
        setupSaveButton()
        setupSwitch()
    }

    private fun setupSwitch() {
        // Set before the listener is attached, so this initial assignment does not trigger
        // updateTexts.
        binding.switchAllDay.isChecked = allDay

        binding.switchAllDay.setOnCheckedChangeListener { _, checked ->
            allDay = checked
            updateTexts()
        }
    }

    fun updateTexts() {
        // A null date gives empty text. Example: a start picked at 14:30 shows 14:30, or 08:00 of
        // the same day when all day is on.
        binding.tvStart.text = if (allDay) startDateAllDay?.toString("dd.MM.yyyy HH:mm") else startDate?.toString("dd.MM.yyyy HH:mm")
        binding.tvEnd.text = if (allDay) endDateAllDay?.toString("dd.MM.yyyy HH:mm") else endDate?.toString("dd.MM.yyyy HH:mm")
    }

    private fun setupSaveButton() {
        binding.btnSave.setOnClickListener {
            // Whitespace-only input becomes null and so counts as missing.
            reason =
                binding.etReason.text.toString().trim().takeIf { it.isNotBlank() }

            when {
                // With all day on, the 08:00 and 17:00 variants are submitted, matching the
                // displayed text.
                startDate == null || endDate == null || reason == null -> {
                    onDataIncomplete?.invoke()
                }

                else -> {
                    onSubmit?.invoke(
                        if (allDay) startDateAllDay!! else startDate!!,
                        if (allDay) endDateAllDay!! else endDate!!,
                        reason!!
                    )
                }
            }
        }
    }

    private fun setupStartDate() {
        val openPicker = {
            val context = binding.root.context

            context.showDateTimePicker(
                initialDate = startDate,
                allDay = allDay,
                hourOfDayAllDay = 8
            ) { year, month, day, hour, minute ->
                startDate = DateTime(year, month, day, hour, minute)
                // Kept alongside the exact time, so switching to all day needs no new pick.
                startDateAllDay = DateTime(year, month, day, 8, 0)

                updateTexts()
            }
        }

        binding.tvLabelStart.setOnClickListener { openPicker() }
        binding.tvStart.setOnClickListener { openPicker() }
    }

    private fun setupEndDate() {
        val openPicker = {
            val context = binding.root.context

            context.showDateTimePicker(
                initialDate = endDate,
                allDay = allDay,
                hourOfDayAllDay = 17
            ) { year, month, day, hour, minute ->
                endDate = DateTime(year, month, day, hour, minute)
                // The all-day end is fixed at 17:00 of the chosen day.
                endDateAllDay = DateTime(year, month, day, 17, 0)

                updateTexts()
            }
        }

        binding.tvLabelEnd.setOnClickListener { openPicker() }
        binding.tvEnd.setOnClickListener { openPicker() }
    }
}

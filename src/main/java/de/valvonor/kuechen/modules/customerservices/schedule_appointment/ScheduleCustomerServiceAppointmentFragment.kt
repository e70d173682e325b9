/*
 * Lets the user choose a delivery (or pickup) date and an assembly date for an open
 * customer-service event, then submit them. When the view is created, the fragment asks the view
 * model to load the event. Click handlers and the switch listener are wired only after that event
 * arrives. Three date fields hold the choices. The partner switch decides whether the delivery
 * date comes from a list of schedulable days or from a free date-time picker. updateTexts reads
 * the same fields to refresh the labels. Saving checks that both dates are set and that assembly
 * is not before delivery, posts them, and navigates home on success.
 */
package de.valvonor.kuechen.modules.customerservices.schedule_appointment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.databinding.FragmentScheduleCustomerServiceAppointmentBinding
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.extensions.setOnClickListenerWithThrottle
import de.valvonor.kuechen.utils.pickers.ListPickerBottomSheet
import de.valvonor.kuechen.utils.pickers.showDateTimePicker
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleCustomerServiceAppointmentFragment : BaseFragment<FragmentScheduleCustomerServiceAppointmentBinding>(
    layoutId = R.layout.fragment_schedule_customer_service_appointment,
    viewBindingFactory = FragmentScheduleCustomerServiceAppointmentBinding::bind
) {

    internal val args: ScheduleCustomerServiceAppointmentFragmentArgs by navArgs()
    internal val viewmodel: ScheduleCustomerServiceAppointmentViewModel by viewModel()

    /**
     * Set only from the schedulable-slot list. It is kept apart from deliveryDate, so toggling the
     * switch keeps both choices and updateTexts shows the one that matches.
     */
    private var deliveryDatePartner: DateTime? = null
    /**
     * Set only from the free date-time picker, which is used while the partner switch is off.
     */
    private var deliveryDate: DateTime? = null
    private var assemblyDate: DateTime? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result arrives through eventLD, whose observer wires up the date fields, the switch
        // and the save button.
        viewmodel.loadEvent(args.openCustomerServiceEventId)
    }

    override fun setupFragmentLifecycleSubscriptions() {

        viewmodel.loadingLD.observe(this) { isLoading ->
            binding?.loading.let {
                // The overlay is shown while loading and removed from layout otherwise.
                it?.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        viewmodel.eventLD.observe(this) {
            setupDeliveryDate()
            setupAssemblyDate()
            setupSwitch()
            setupSaveButton()
            // Swallowing touches on the overlay keeps the controls beneath it from reacting while
            // a request runs.
            binding?.loading?.setOnTouchListener { _, _ ->
                true // consume all touches on the loading overlay
            }
        }

        // Content is handled only when contentIfNotConsumed returns non-null. An empty list
        // reports that no dates are available instead of opening the picker.
        viewmodel.schedulableSlotsLD.observe(this) { slotsEvent ->

            slotsEvent.contentIfNotConsumed?.let { slots ->
                if (slots.isEmpty()) {
                    CoreAppController.emitError(
                        ErrorMessage(null, getString(R.string.popup_description_no_available_dates))
                    )
                } else {
                    // Slots without a day are dropped before building both the labels and the
                    // index lookup, so the picker index maps into daySlots. For slots [A, B(no
                    // day), C], the list shows two entries and index 1 selects C.
                    val daySlots = slots.filter { it.day != null }
                    val slotsStringList =
                        daySlots.map { LocalDate(it.day).toString("dd.MM.yyyy") }

                    val dialog = ListPickerBottomSheet.newInstance(slotsStringList)
                    dialog.setOnItemClick { index ->
                        dialog.dismissAllowingStateLoss()
                        // The day string is parsed by the DateTime constructor. Only
                        // deliveryDatePartner changes, never deliveryDate.
                        daySlots[index].day?.let { dayIso8601 ->
                            DateTime(dayIso8601).apply {
                                deliveryDatePartner = this
                                updateTexts()
                            }
                        }
                    }
                    dialog.show(childFragmentManager, ListPickerBottomSheet::class.java.name)
                }
            }
        }

        viewmodel.scheduleOpenCustomerServiceLD.observe(this) { eventWrapper ->
            val event = eventWrapper.contentIfNotConsumed
            // Navigation happens only for true. False or null leaves the user on this screen.
            if (event == true) {
                navigate {
                    ScheduleCustomerServiceAppointmentFragmentDirections
                        .actionScheduleCustomerServiceAppointmentFragmentToHomeFragment()
                }
            }
        }
    }

    private fun setupSwitch() {
        // Toggling swaps both the delivery label and the shown date to the field that matches the
        // new state.
        binding?.switchPartnerDelivers?.onCheckedChangeListener = { updateTexts() }
    }

    private fun setupSaveButton() {
        binding?.let { viewBinding ->

            viewBinding.btnSave.setOnClickListenerWithThrottle {
                // The switch state at click time picks the date, and the same state is sent as
                // deliveryPartner.
                val delivery = if (viewBinding.switchPartnerDelivers.isChecked) {
                    deliveryDatePartner
                } else {
                    deliveryDate
                }
                val assembly = assemblyDate

                // Checks run in order, and only the first failure is reported. isBefore is strict,
                // so assembly at the same instant as delivery passes, while assembly one minute
                // earlier is rejected.
                when {
                    delivery == null -> {
                        CoreAppController.emitError(ErrorMessage(null, getString(R.string.hint_select_delivery_date)))
                    }
                    assembly == null -> {
                        CoreAppController.emitError(ErrorMessage(null, getString(R.string.hint_select_assembly_date)))
                    }
                    assembly.isBefore(delivery) -> {
                        CoreAppController.emitError(
                            ErrorMessage(
                                null, getString(
                                    R.string.hint_assembly_not_before_delivery
                                )
                            )
                        )
                    }
                    else -> viewmodel.postScheduleOpenCustomerService(
                        deliveryDate = delivery,
                        assemblyDate = assembly,
                        deliveryPartner = viewBinding.switchPartnerDelivers.isChecked
                    )
                }
            }
        }
    }

    private fun setupDeliveryDate() {
        binding?.let { viewBinding ->
            val deliveryDateClickListener = {
                if (viewBinding.switchPartnerDelivers.isChecked) {
                    // In partner mode the user cannot enter a free date. The days are requested
                    // here, and the list picker opens later from the schedulableSlotsLD observer.
                    viewmodel.loadSchedulableDays(args.openCustomerServiceEventId)
                } else {
                    showDatePicker(deliveryDate) { deliveryDate = it }
                }
            }
            // The label and the value share one handler, and each ignores repeat taps within 1000
            // ms.
            viewBinding.tvLabelDeliveryDate.setOnClickListenerWithThrottle(1000L, deliveryDateClickListener)
            viewBinding.tvDeliveryDate.setOnClickListenerWithThrottle(1000L, deliveryDateClickListener)
        }
    }

    private fun setupAssemblyDate() {
        binding?.let { viewBinding ->
            val assemblyDateClickListener = {
                showDatePicker(assemblyDate) { assemblyDate = it }
            }
            viewBinding.tvLabelAssemblyDate.setOnClickListenerWithThrottle(1000L, assemblyDateClickListener)
            viewBinding.tvAssemblyDate.setOnClickListenerWithThrottle(1000L, assemblyDateClickListener)
        }
    }

    internal fun showDatePicker(preselectedDateTime: DateTime?, onDateSelected: (DateTime) -> Unit) {
        // If the view is already gone, the picker is not shown and no date is stored.
        val context = binding?.root?.context ?: return
        showDateTimePicker(
            context,
            preselectedDateTime,
            onSelected = { year, month, day, hour, minute ->
                DateTime(year, month, day, hour, minute).apply {
                    // The caller's field is stored before updateTexts runs, so the refreshed text
                    // already shows the new value.
                    onDateSelected.invoke(this)
                    updateTexts()
                }
            }
        )
    }

    internal fun updateTexts() {
        binding?.let { viewBinding ->
            viewBinding.tvLabelDeliveryDate.text =
                if (viewBinding.switchPartnerDelivers.isChecked) getString(R.string.label_delivery_date) else getString(R.string.label_pickup_date)
            val delivery = if (viewBinding.switchPartnerDelivers.isChecked) {
                deliveryDatePartner
            } else {
                deliveryDate
            }
            // A null date clears the text rather than showing a placeholder.
            viewBinding.tvDeliveryDate.text = delivery?.toString("dd.MM.yyyy HH:mm")
            viewBinding.tvAssemblyDate.text = assemblyDate?.toString("dd.MM.yyyy HH:mm")
        }
    }
}

/*
 * Models the ordered steps of working through an active order, from navigating to the customer to
 * transmitting. Each step carries header and button texts, a progress percentage, a back-button
 * flag and the task categories it applies. Declaration order is the sequence: previous step, next
 * step and integer lookup all go through ordinal, so reordering or inserting constants changes
 * what stored step numbers mean. Titles and button labels depend on whether the order is a
 * delivery, and shouldUpdatePlanner answers per direction of movement.
 */
package de.valvonor.kuechen.modules.activeorder.items

import androidx.annotation.StringRes

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.tasks.data.AppliedCategories

enum class ActiveOrderStep(
    @StringRes
    val title: Int,
    @StringRes
    val nextButtonText: Int,
    val progress: Int,
    val isBackButtonPresent: Boolean = true,
    val appliedCategories: AppliedCategories
) {
    /**
     * This is the only step that sets isBackButtonPresent to false; every other step keeps the
     * default true.
     */
    NAVIGATING_TO_CUSTOMER(
        title = R.string.order_process_header_navigate_to_customer,
        nextButtonText = R.string.button_label_order_arrive_at_customer,
        progress = 0,
        isBackButtonPresent = false,
        appliedCategories = AppliedCategories(
            moveTo = true, mount = false, unLoad = false, protocol = false,
            signature = false, retrieve = false, damage = false, done = false
        )
    ),
    ARRIVED_AT_THE_CUSTOMER(
        title = R.string.order_process_header_arrived_at_customer,
        nextButtonText = R.string.button_label_order_unloading_start,
        progress = 15, appliedCategories = AppliedCategories(
            moveTo = true, mount = false, unLoad = false, protocol = false,
            signature = false, retrieve = false, damage = false, done = false
        )
    ),
    UNLOADING_ORDER(
        title = R.string.order_process_header_unloading_order,
        nextButtonText = R.string.button_label_order_unloading_done,
        progress = 30, appliedCategories = AppliedCategories(
            moveTo = false, mount = false, unLoad = true, protocol = false,
            signature = false, retrieve = false, damage = false, done = false
        )
    ),
    /**
     * Progress is not strictly increasing: QUALITY_PROTOCOL and SERVICE_PROTOCOL share 50, and
     * PAYMENT and SIGNATURE share 85.
     */
    QUALITY_PROTOCOL(
        title = R.string.order_process_header_quality_protocol,
        nextButtonText = R.string.button_label_order_confirm_quality_control,
        progress = 50, appliedCategories = AppliedCategories(
            moveTo = false, mount = false, unLoad = false, protocol = true,
            signature = false, retrieve = false, damage = false, done = false
        )
    ),
    /**
     * Because it is declared right after QUALITY_PROTOCOL, getNextStep on QUALITY_PROTOCOL returns
     * SERVICE_PROTOCOL.
     */
    SERVICE_PROTOCOL(
        title = R.string.order_process_header_service_protocol,
        nextButtonText = R.string.button_label_order_confirm_service_control,
        progress = 50, appliedCategories = AppliedCategories(
            moveTo = false, mount = false, unLoad = false, protocol = true,
            signature = false, retrieve = false, damage = false, done = false
        )
    ),
    PAYMENT(
        title = R.string.order_process_header_payment,
        nextButtonText = R.string.button_label_order_confirm_payment,
        progress = 85, appliedCategories = AppliedCategories(
            moveTo = false, mount = false, unLoad = false, protocol = false,
            signature = true, retrieve = false, damage = false, done = false
        )
    ),
    SIGNATURE(
        title = R.string.order_process_header_signature,
        nextButtonText = R.string.button_label_order_finish,
        progress = 85, appliedCategories = AppliedCategories(
            moveTo = false, mount = false, unLoad = false, protocol = false,
            signature = true, retrieve = false, damage = false, done = false
        )
    ),
    TRANSMITTING(
        title = R.string.label_text_transmitting,
        nextButtonText = R.string.button_label_order_finish,
        progress = 95, appliedCategories = AppliedCategories(
            moveTo = false, mount = false, unLoad = false, protocol = false,
            signature = false, retrieve = true, damage = false, done = false
        )
    );

    fun isNavigatingToCustomerStep(): Boolean = this == NAVIGATING_TO_CUSTOMER
    fun isArrivedAtTheCustomerStep(): Boolean = this == ARRIVED_AT_THE_CUSTOMER
    fun isUnloadingOrderStep(): Boolean = this == UNLOADING_ORDER
    fun isQualityProtocolStep(): Boolean = this == QUALITY_PROTOCOL
    fun isServiceProtocolStep(): Boolean = this == SERVICE_PROTOCOL
    fun isPaymentStep(): Boolean = this == PAYMENT
    fun isSignatureStep(): Boolean = this == SIGNATURE
    fun isTransmittingStep(): Boolean = this == TRANSMITTING

    /**
     * The first step has no predecessor and returns null; for example, UNLOADING_ORDER (ordinal 2)
     * returns ARRIVED_AT_THE_CUSTOMER.
     */
    fun getPreviousStep(): ActiveOrderStep? {
        if (this.ordinal == 0) return null
        return values()[ordinal - 1]
    }

    /**
     * The last of the eight constants, TRANSMITTING (ordinal 7), returns null; every other step
     * returns the constant declared after it.
     */
    fun getNextStep(): ActiveOrderStep? {
        return if (this.ordinal < values().size - 1)
            values()[ordinal + 1] else null
    }

    @StringRes
    fun getNextButtonText(isDelivery: Boolean): Int = when (this) {
        ARRIVED_AT_THE_CUSTOMER -> if (isDelivery) R.string.button_label_order_unloading_start
        else R.string.button_label_order_assembly_start
        UNLOADING_ORDER -> if (isDelivery) R.string.button_label_order_unloading_done
        else R.string.button_label_order_assembly_done
        else -> this.nextButtonText
    }

    @StringRes
    fun getTitleText(isDelivery: Boolean): Int = when (this) {
        UNLOADING_ORDER -> if (isDelivery) R.string.order_process_header_unloading_order
        else R.string.order_process_header_assembly_startet
        else -> title
    }

    /**
     * Moving forward returns true for the four steps that always update, plus QUALITY_PROTOCOL and
     * PAYMENT. Moving back returns true for the same four plus SIGNATURE and SERVICE_PROTOCOL. For
     * example, PAYMENT gives true with isNextStep true and false with isNextStep false.
     */
    fun shouldUpdatePlanner(isNextStep: Boolean): Boolean {
        return (this == NAVIGATING_TO_CUSTOMER || this == ARRIVED_AT_THE_CUSTOMER
                || this == UNLOADING_ORDER || this == TRANSMITTING).let { alwaysUpdates ->
            if (isNextStep) {
                alwaysUpdates || this == QUALITY_PROTOCOL || this == PAYMENT
            } else alwaysUpdates || this == SIGNATURE || this == SERVICE_PROTOCOL
        }
    }

    companion object {
        /**
         * Null maps to the first step. Any index outside 0..7 throws
         * ArrayIndexOutOfBoundsException from the array access.
         */
        fun getActiveOrderStep(step: Int?): ActiveOrderStep {
            if (step == null) return NAVIGATING_TO_CUSTOMER
            return values()[step]
        }
    }
}

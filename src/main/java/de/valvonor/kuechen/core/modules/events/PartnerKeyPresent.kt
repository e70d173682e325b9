/*
 * Predicate that reports whether a successful response carries a non-null partner key in its
 * innermost forwarding delivery.
 */
package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.base.ForwardingResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.events.data.customerservice.PartnerKeyDto

internal object PartnerKeyPresent : (SuccessResponse<MiddlewareResponse<ForwardingResponse<PartnerKeyDto>>>) -> Boolean {

    override fun invoke(input: SuccessResponse<MiddlewareResponse<ForwardingResponse<PartnerKeyDto>>>): Boolean {
        // Any null layer short-circuits the chain to null, so a missing layer yields false.
        return input.data
            ?.data
            ?.forwardingDelivery
            ?.key != null
    }
}

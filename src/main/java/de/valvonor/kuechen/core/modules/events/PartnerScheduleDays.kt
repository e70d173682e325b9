/*
 * Function object that unwraps the list of schedule days from a middleware response's forwarding
 * delivery.
 */
package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.base.ForwardingResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.events.data.customerservice.PartnerScheduleDayDto

internal object PartnerScheduleDays : (
    MiddlewareResponse<ForwardingResponse<List<PartnerScheduleDayDto>>>?
) -> List<PartnerScheduleDayDto>? {

    override fun invoke(
        input: MiddlewareResponse<ForwardingResponse<List<PartnerScheduleDayDto>>>?
    ): List<PartnerScheduleDayDto>? {
        // A null input or any null layer yields null instead of throwing, and an empty list passes
        // through unchanged.
        return input?.data?.forwardingDelivery
    }
}

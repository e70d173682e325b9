/*
 * Fetches schedulable slots from the repository's API for the partner key nested in a middleware
 * response, returning the API's response directly.
 */
package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.base.ForwardingResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.events.data.customerservice.PartnerKeyDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.PartnerScheduleDayDto

internal class PartnerSchedulableSlotsRequest(
    private val repository: EventsRepository
) {

    suspend operator fun invoke(
        input: MiddlewareResponse<ForwardingResponse<PartnerKeyDto>>?
    ): GenericResponse<MiddlewareResponse<ForwardingResponse<List<PartnerScheduleDayDto>>>, Unit> {
        // Precondition: input and every layer down to the key are non-null, which is the chain
        // PartnerKeyPresent tests; otherwise !! throws NullPointerException before the API call.
        return repository
            .api
            .getSchedulableSlotsByPartnerKey(
                partnerKey = input!!
                    .data!!
                    .forwardingDelivery!!
                    .key!!
            )
    }

}

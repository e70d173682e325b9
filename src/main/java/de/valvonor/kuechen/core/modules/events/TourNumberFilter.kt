/*
 * Predicate that selects events by the chosen tour numbers; it implements (Event) -> Boolean, so
 * it can be passed straight to filter.
 */
package de.valvonor.kuechen.core.modules.events

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber

class TourNumberFilter(
    private val selectedTourNumbers: List<TourNumber>
) : (Event) -> Boolean {

    override operator fun invoke(event: Event): Boolean {
        // With no selection, every event passes.
        if (selectedTourNumbers.isEmpty())
            return true
        else {
            selectedTourNumbers.forEach {
                // The event passes if open customer service is flagged, or if properties or
                // vehicleNumber is null (let then yields null, which is != false), or if
                // vehicleNumber equals the tour number; vehicleNumber 7 with tours 5 and 7 passes
                // on the second.
                if (event.properties?.openCustomerService == true || event.properties?.vehicleNumber?.let { number -> number == it.tourNumber } != false) {
                    return true
                }
            }
            return false
        }
    }
}

/*
 * Pairs an optional error tag, one of seven constants, with an optional message.
 */
package de.valvonor.kuechen.core.modules.events.data.customerservice

data class ScheduleOpenCustomerServiceErrorDto(
    val errorTag: ErrorTag?,
    val message: String?
) {

    /**
     * None of these constants carries a SerializedName, so any mapping relies on the names exactly
     * as written.
     */
    enum class ErrorTag {
        DateOutOfRange,
        NoTourPlanFound,
        NotEnoughWorkingTime,
        NoWeFilialeFoundOnDK,
        NoKfzFoundOnWeFiliale,
        NoArticleInfosFoundOnDK,
        NoTourPlanFoundOnDK,
    }
}

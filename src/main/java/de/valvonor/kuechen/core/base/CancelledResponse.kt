/*
 * Response for a cancelled operation, holding only a reason text and no data.
 */
package de.valvonor.kuechen.core.base

data class CancelledResponse(
        val reason: String = "cancelled"
) : GenericResponse<Nothing, Nothing>() {
}

/*
 * Holds one blocking time as returned by the API; every field is nullable, so any value may be
 * absent.
 */
package de.valvonor.kuechen.core.modules.blocktime.data

data class BlockTimeDto(
    val driverKey: String?,
    val kuerzel: String?,
    val sperrText: String?,
    val sperrzeitEnde: String?,
    val sperrzeitStart: String?,
    val tourID: String?,
    val tourKey: String?,
    val tourart: String?,
    val tourartENUM: String?,
    val vehicleNumber: String?
)

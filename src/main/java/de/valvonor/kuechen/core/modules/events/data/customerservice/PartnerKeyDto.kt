/*
 * Pairs a key with a weFiliale value; either may be null.
 */
package de.valvonor.kuechen.core.modules.events.data.customerservice

data class PartnerKeyDto(
    val key: String?,
    val weFiliale: String?
)

/*
 * Legal information header entry holding a single integer value.
 */
package de.valvonor.kuechen.core.modules.legalinformations

data class LegalInformationHeader(
    val value: Int
) : LegalInformation

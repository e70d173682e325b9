/*
 * Legal information body entry holding a single integer value.
 */
package de.valvonor.kuechen.core.modules.legalinformations

data class LegalInformationBody(
    val value: Int
) : LegalInformation

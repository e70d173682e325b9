/*
 * Marker type shared by the legal information header and body entries.
 */
package de.valvonor.kuechen.core.modules.legalinformations

interface LegalInformation

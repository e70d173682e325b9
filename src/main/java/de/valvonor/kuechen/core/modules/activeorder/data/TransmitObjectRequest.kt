/*
 * Empty marker interface that types any payload a TransmitDataRequest can carry.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

interface TransmitObjectRequest

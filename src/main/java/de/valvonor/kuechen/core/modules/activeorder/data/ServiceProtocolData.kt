/*
 * Holds an acceptance protocol's check state, note and registered services, plus image flags and
 * image strings that default to false and empty.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

data class ServiceProtocolData(
    val acceptanceProtocolChecked: Boolean?,
    val acceptanceProtocolNote: String?,
    val acceptanceProtocolRegisteredServices: List<RecordService>?,
    val usingImagesChecked: Boolean = false,
    val imagesError: Boolean = false,
    val images: List<String> = listOf()
)

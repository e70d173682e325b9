/*
 * Pairs an image's file path with its current loading state.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

data class ImageData(
    val filePath: String,
    val state: ImageDataState,
)

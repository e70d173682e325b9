/*
 * Two-value state telling whether an image is still loading.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

enum class ImageDataState {
    LOADING, NONE;

    fun isLoading() = this == LOADING
}

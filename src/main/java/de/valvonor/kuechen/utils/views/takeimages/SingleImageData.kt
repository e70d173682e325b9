/*
 * Holds one slot's state, optional file path, and optional tap callback.
 */
package de.valvonor.kuechen.utils.views.takeimages

data class SingleImageData(
    val imageState: SingleImageState,
    val imagePath: String? = null,
    val onTakeSingleImageClick: ((String?, Int) -> Unit)? = null
)

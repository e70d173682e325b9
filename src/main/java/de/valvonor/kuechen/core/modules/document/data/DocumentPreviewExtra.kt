/*
 * Records whether a preview came from the camera, the gallery or a document, and picks the file
 * extension to use for it.
 */
package de.valvonor.kuechen.core.modules.document.data

enum class DocumentPreviewExtra {
    CAMERA_PHOTO,
    GALLERY_PHOTO,
    DOCUMENT;

    fun isCameraPhoto(): Boolean {
        return this == CAMERA_PHOTO
    }

    fun isGalleryPhoto(): Boolean {
        return this == GALLERY_PHOTO
    }

    fun isDocument(): Boolean {
        return this == DOCUMENT
    }

    /**
     * Only DOCUMENT maps to the PDF extension; both photo sources share the IMAGE extension.
     */
    val extension: String
        get() = if (this == DOCUMENT) FileExtension.PDF.extension
        else FileExtension.IMAGE.extension
}

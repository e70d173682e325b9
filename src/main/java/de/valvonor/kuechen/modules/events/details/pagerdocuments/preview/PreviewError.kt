/*
 * Tells which preview inputs are missing, with NONE meaning none; the combined case is its own
 * constant, so each single-error check returns false for it.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments.preview

enum class PreviewError {
    MISSING_DESCRIPTION,
    MISSING_DOCUMENT_TYPE,
    MISSING_DESCRIPTION_AND_MISSING_DOCUMENT_TYPE,
    NONE;

    fun isMissingDescriptionError() = this == MISSING_DESCRIPTION

    fun isMissingDocumentTypeError() = this == MISSING_DOCUMENT_TYPE

    fun isMissingDescriptionAndDocumentTypeError() = this == MISSING_DESCRIPTION_AND_MISSING_DOCUMENT_TYPE
}

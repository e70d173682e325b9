/*
 * Outcome codes for image processing, where NONE marks success and isFileToBig tests FILE_TOO_BIG.
 */
package de.valvonor.kuechen.core.utils

enum class ImageError {
    FILE_TOO_BIG,
    CAN_NOT_READ_FILE,
    CAN_NOT_SAVE_FILE,
    CAN_NOT_COMPRESS,
    CAN_NOT_RESIZE,
    NONE;

    fun isFileToBig(): Boolean {
        return this == FILE_TOO_BIG
    }
}

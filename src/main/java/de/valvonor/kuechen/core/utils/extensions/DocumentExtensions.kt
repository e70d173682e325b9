/*
 * Classifies a Document as PDF or image by comparing its fileExt against the FileExtension
 * constants.
 */
package de.valvonor.kuechen.core.utils.extensions

import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.FileExtension

fun Document.isPdfFile(): Boolean = this.fileExt == FileExtension.PDF

fun Document.isImageFile(): Boolean = this.fileExt == FileExtension.IMAGE

/*
 * Declares an empty public class with no fields or methods in the document data package.
 */
package de.valvonor.kuechen.core.modules.document.data;

public class DocumentDownloadResponse_$$ExternalSynthetic0 {
}

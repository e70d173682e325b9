/*
 * RVItemDocument shows one Document as a row in a recycler list and passes its four click
 * callbacks to each DocumentVH it creates. DocumentVH.bindData first puts every icon, the progress
 * bar, the name color and the row click into a base state, then branches on the document's
 * progress status. Only the controls and listeners for that status are switched back on. Every
 * listener passes the bound Document back to one of the caller's callbacks.
 */
package de.valvonor.kuechen.modules.events.details.pagerdocuments.items

import android.view.View
import androidx.viewbinding.ViewBinding
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemDocumentBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemDocument(
    document: Document,
    private val onDownloadDocumentClick: (Document) -> Unit,
    private val onDownloadCancelDocumentClick: (Document) -> Unit,
    private val onDocumentClick: (Document) -> Unit,
    private val onUploadCancelDocumentClick: (Document) -> Unit
) : BaseRecyclerViewItem<Document>(document) {
    override fun getLayoutId(): Int = R.layout.rv_item_document

    /**
     * Each holder gets the same callbacks as this item, so a click on any row reaches the caller's
     * handler together with that row's document.
     */
    override fun getViewHolder(view: View): BaseRecyclerViewHolder<Document, *> =
        DocumentVH(
            view,
            onDownloadDocumentClick,
            onDownloadCancelDocumentClick,
            onDocumentClick,
            onUploadCancelDocumentClick
        )

    inner class DocumentVH(
        view: View,
        private val onDownloadDocumentClick: (Document) -> Unit,
        private val onDownloadCancelDocumentClick: (Document) -> Unit,
        private val onDocumentClick: (Document) -> Unit,
        private val onUploadCancelDocumentClick: (Document) -> Unit
    ) : BaseRecyclerViewHolder<Document, RvItemDocumentBinding>(
        view,
        RvItemDocumentBinding::bind
    ) {
        // Holders are reused for other documents, so the reset below must run before the status
        // branch; otherwise a row could keep icons, color or a row click left over from an earlier
        // status.
        override fun bindData(data: Document) {
            binding.apply {
                tvDocumentName.text = data.docDesc
                // Date, three spaces, then supplier, with a null part becoming empty, so no date
                // and supplier S gives three spaces then S.
                tvDateAndSupplier.text =
                    "${data.fileCreateDate?.toString("yyyy-MM-dd") ?: ""}   ${data.supplier ?: ""}"
                tvDocumentName.setTextColor(getColor(R.color.onSurface))
                progressBar.visibility = View.INVISIBLE
                ivCancelDownload.visibility = View.GONE
                ivDocumentDownload.visibility = View.GONE
                ivWarningDownload.visibility = View.GONE
                ivRetry.visibility = View.GONE
                // IN_PROGRESS and UPLOADING set no row click, so their rows stay unclickable.
                root.setOnClickListener(null)
                when (data.progress) {
                    DocumentStatus.IN_PROGRESS -> {
                        progressBar.visibility = View.VISIBLE
                        ivCancelDownload.visibility = View.VISIBLE
                        // The cancel icon is shared with UPLOADING, but here it cancels the
                        // download.
                        ivCancelDownload.setOnClickListener {
                            onDownloadCancelDocumentClick(data)
                        }
                    }

                    DocumentStatus.DOWNLOAD_FINISHED -> {
                        root.setOnClickListener {
                            onDocumentClick(data)
                        }
                    }

                    DocumentStatus.PRESENT_ERROR -> {
                        ivWarningDownload.visibility = View.VISIBLE
                        ivRetry.visibility = View.VISIBLE
                        // Clicking the errored row retries by requesting the download again.
                        root.setOnClickListener {
                            onDownloadDocumentClick(data)
                        }
                    }

                    DocumentStatus.UPLOADING -> {
                        progressBar.visibility = View.VISIBLE
                        ivCancelDownload.visibility = View.VISIBLE
                        // While uploading, the name uses the divider color in place of onSurface,
                        // and the cancel icon routes to the upload cancel callback.
                        tvDocumentName.setTextColor(getColor(R.color.list_divider_color))
                        ivCancelDownload.setOnClickListener {
                            onUploadCancelDocumentClick(data)
                        }
                    }

                    // any other status offers the download
                    else -> {
                        ivDocumentDownload.visibility = View.VISIBLE
                        root.setOnClickListener {
                            onDownloadDocumentClick(data)
                        }
                    }
                }
            }
        }
    }
}

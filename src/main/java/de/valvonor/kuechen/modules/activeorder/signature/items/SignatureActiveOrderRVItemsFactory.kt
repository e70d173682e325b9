/*
 * Builds the ordered lists of recycler items for the active-order signature screen. createLayout
 * turns one SignatureData into checkbox rows, a delivery section, and a customer signature
 * section, and wires each row to a callback the caller supplies. The delivery section holds the
 * forwarder signature and the customer name and email fields.
 * createLayoutForActiveGraphTaskRequests turns a map of pending requests and their responses into
 * status rows. Both functions only read their input and return a new list; the screen receives
 * changes back through the callbacks.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.activeorder.data.SignatureData
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.HeaderData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventSectionHeader
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import de.valvonor.kuechen.utils.recyclerv2.SpaceRvItem
import de.valvonor.kuechen.utils.validation.EmailValidator
import de.valvonor.kuechen.utils.validation.NameValidator

object SignatureActiveOrderRVItemsFactory {

    /**
     * Passed to NameValidator for the customer name field.
     */
    const val MIN_NAME_CHARACTERS = 5

    /**
     * Creates a list of view items to represent the whole signature page
     *
     */
    fun createLayout(
        signatureData: SignatureData?,
        onTermsAndConditionsChecked: (Boolean) -> Unit,
        onDigitalSignatureChecked: (Boolean) -> Unit,
        onMarketingChecked: (Boolean) -> Unit,
        onCustomerNameTextChange: (String) -> Unit,
        afterCustomerNameTextChange: (String) -> Unit,
        onCustomerEmailTextChange: (String) -> Unit,
        afterCustomerEmailTextChange: (String) -> Unit,
        onForwarderSignatureClick: () -> Unit,
        onCustomerSignatureClick: () -> Unit,
        onClickableSpanClick: () -> Unit,
    ): List<BaseRecyclerViewItem<*>> {
        // Stays empty when signatureData is null, so a null input gives an empty page.
        val layoutItems = mutableListOf<BaseRecyclerViewItem<*>>()
        signatureData?.let { data ->

            // Checkboxes with Title
            run {
                // Term and condition checkbox
                run {
                    val text = getString(
                        R.string.checkbox_order_text_term_condition,
                        getString(R.string.checkbox_order_text_term_condition_link_text)
                    )
                    val clickableSpanText =
                        getString(R.string.checkbox_order_text_term_condition_link_text)

                    // indexOf finds only the first occurrence; if the link text also appears
                    // earlier in the template, the span lands there.
                    val startTextIndex = text.indexOf(clickableSpanText)
                    val endTextIndex = startTextIndex + clickableSpanText.length

                    // LinkData carries the span range and the tap callback that the row's
                    // ClickableSpan invokes.
                    layoutItems.add(
                        RvItemSignatureActiveOrderTextCheckbox(
                            RvItemSignatureActiveOrderTextCheckboxDto(
                                text = text,
                                isChecked = data.signatureTermsAndConditionsChecked ?: false,
                                onCheckboxChecked = onTermsAndConditionsChecked,
                                link = LinkData(
                                    start = startTextIndex,
                                    end = endTextIndex,
                                    onClickableSpanClick = onClickableSpanClick
                                )
                            )
                        )
                    )

                }
                // Digital signature checkbox
                run {
                    // Plain checkbox rows get no LinkData, so their text is set without spans.
                    val text = getString(R.string.checkbox_order_text_accept_digital_signature)

                    layoutItems.add(
                        RvItemSignatureActiveOrderTextCheckbox(
                            RvItemSignatureActiveOrderTextCheckboxDto(
                                text = text,
                                isChecked = data.signatureDigitalSignatureChecked ?: false,
                                onCheckboxChecked = onDigitalSignatureChecked
                            )
                        )
                    )
                }
                // Marketing checkbox
                run {
                    val text = getString(R.string.checkbox_order_text_accept_marketing)

                    layoutItems.add(
                        RvItemSignatureActiveOrderTextCheckbox(
                            RvItemSignatureActiveOrderTextCheckboxDto(
                                text = text,
                                isChecked = data.signatureMarketingChecked ?: false,
                                onCheckboxChecked = onMarketingChecked
                            )
                        )
                    )
                }
            }

            // Delivery signature section
            run {
                // Items are added in on-screen order. After the three checkboxes come a header,
                // the forwarder signature, name, email and hint, then a second header, the
                // customer signature and a trailing space: eleven items in total.
                layoutItems.add(
                    RVItemEventSectionHeader(
                        HeaderData(getString(R.string.table_row_seperater_title_signature_delivery))
                    )
                )
                // Forwarder signature
                layoutItems.add(
                    RvItemSignatureActiveOrderSignature(
                        RvItemSignatureSignDto(
                            imagePath = data.signatureForwarderFilePath,
                            onSignatureClick = onForwarderSignatureClick
                        )
                    )
                )

                // Customer name
                run {
                    // A new validator is created on each build, with MIN_NAME_CHARACTERS as its
                    // argument.
                    val validator = NameValidator(MIN_NAME_CHARACTERS)
                    // A missing name becomes an empty field; the note row also gets the live and
                    // after-change text callbacks and the validator.
                    layoutItems.add(
                        RvItemSignatureActiveOrderNote(
                            NoteData(
                                data.signatureCustomerName ?: "",
                                onCustomerNameTextChange, afterCustomerNameTextChange,
                                getString(R.string.table_row_seperater_title_customer_name),
                                validator
                            )
                        )
                    )
                }

                /// Customer email
                run {
                    val validator = EmailValidator()
                    layoutItems.add(
                        RvItemSignatureActiveOrderNote(
                            NoteData(
                                data.signatureCustomerEmail ?: "",
                                onCustomerEmailTextChange, afterCustomerEmailTextChange,
                                getString(R.string.table_row_seperater_title_customer_mail),
                                validator
                            )
                        )
                    )
                    // Hint row placed directly under the email field.
                    layoutItems.add(
                        RvItemSignatureActiveOrderHint(
                            getString(R.string.signature_customer_mail_description)
                        )
                    )
                }
            }

            // Customer signature
            // Title
            run {
                layoutItems.add(
                    RVItemEventSectionHeader(
                        HeaderData(getString(R.string.table_row_seperater_title_signature_customer))
                    )
                )

                // signature
                run {
                    layoutItems.add(
                        RvItemSignatureActiveOrderSignature(
                            RvItemSignatureSignDto(
                                imagePath = data.signatureCustomerFilePath,
                                onSignatureClick = onCustomerSignatureClick
                            )
                        )
                    )
                }

                // Fixed spacer that closes the list; its argument is passed to SpaceRvItem
                // unchanged.
                layoutItems.add(SpaceRvItem(16))
            }
        }

        return layoutItems
    }

    /**
     * Creates a list of status items, one per active request; uploads whose
     * first file is a .jpg get the image variant
     *
     */
    fun createLayoutForActiveGraphTaskRequests(
        activeGraphTaskRequests: Map<TransmitObjectRequest, GenericResponse<*, *>?>?,
        onErrorDetailsClickListener: (String, GenericResponse<*, *>) -> Unit
    ): List<BaseRecyclerViewItem<*>> {
        // One item per map entry, in the map's iteration order; a null map gives an empty list.
        val layoutItems = mutableListOf<BaseRecyclerViewItem<*>>()


        // The when tests a nullable Boolean, and only true picks the image row. Null falls to
        // else, as does false. Null arises when the key is not a DocumentUploadRequest, has no
        // files, or its first file has no path.
        activeGraphTaskRequests?.entries?.forEach { pair ->
            when ((pair.key as? DocumentUploadRequest)?.files?.firstOrNull()?.filePath?.endsWith(
                ".jpg"
            )) {
                // The check is case-sensitive and looks only at the first file, so ".JPG", or a
                // jpg in second place, gives the generic row.
                true -> {
                    // Both row types receive the whole entry, the request with its possibly null
                    // response, plus the error-details callback.
                    layoutItems.add(
                        RvItemActiveOrderImageDocumentRequestStatus(
                            pair,
                            onErrorDetailsClickListener
                        )
                    )
                }
                else -> {
                    layoutItems.add(
                        RvItemActiveOrderRequestStatus(
                            pair,
                            onErrorDetailsClickListener
                        )
                    )
                }
            }
        }

        return layoutItems
    }

}

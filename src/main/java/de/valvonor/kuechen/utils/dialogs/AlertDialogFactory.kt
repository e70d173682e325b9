/*
 * Builds and immediately shows the app's confirmation, error and information dialogs, each through
 * a new AlertDialog.Builder with the AppAlertStyle theme. Every titled dialog passes its title
 * through tintDialogTitle, which wraps the resolved string in a span colored with
 * alert_title_color. Caller code is reached only through the lambdas attached to the positive
 * button, and in one case the negative button. Buttons given a null listener just close the
 * dialog. The methods return nothing, so callers keep no handle with which to dismiss a shown
 * dialog.
 */
package de.valvonor.kuechen.utils.dialogs

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.utils.CommonIntentUtils

object AlertDialogFactory {

    fun createLogoutDialog(
        activity: Activity,
        confirmListener: (() -> Unit)?
    ) {
        // The confirm lambda runs only from the logout button. Cancel, back press or an outside
        // touch close the dialog without calling it, and a null listener makes the logout button
        // simply close it.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(tintDialogTitle(getString(R.string.alert_logout_title)))
            .setMessage(R.string.alert_logout_body)
            .setPositiveButton(R.string.button_label_logout) { _, _ -> confirmListener?.invoke() }
            .setNegativeButton(R.string.button_label_cancel, null)
            .create()
            .show()
    }

    fun createMissingEmailDialog(
        activity: Activity,
        confirmListener: (() -> Unit)?
    ) {
        // Only the yes-proceed button forwards to confirmListener; choosing no just dismisses.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(
                    getString(R.string.alert_order_finish_missing_mail_title)
                )
            )
            .setMessage(R.string.alert_order_finish_missing_mail_body)
            .setPositiveButton(R.string.action_label_yes_proceed) { _, _ -> confirmListener?.invoke() }
            .setNegativeButton(R.string.action_label_no, null)
            .create()
            .show()
    }

    fun createFinishActiveOrderDialog(
        activity: Activity,
        confirmListener: (() -> Unit)?
    ) {
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(
                    getString(R.string.alert_order_finish_confirm_transmit_title)
                )
            )
            .setMessage(R.string.alert_order_finish_confirm_transmit_body)
            .setPositiveButton(R.string.action_label_ok) { _, _ -> confirmListener?.invoke() }
            .setNegativeButton(R.string.action_label_cancel, null)
            .create()
            .show()
    }

    fun createRemoveImageDialog(
        context: Context,
        confirmListener: (() -> Unit)?
    ) {
        // Unlike the other methods, this one takes any Context rather than an Activity. Its delete
        // button reuses the title string as its label.
        AlertDialog.Builder(context, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(
                    getString(R.string.alert_service_photo_delete_title)
                )
            )
            .setMessage(R.string.alert_service_photo_body)
            .setPositiveButton(R.string.alert_service_photo_delete_title) { _, _ -> confirmListener?.invoke() }
            .setNegativeButton(R.string.button_label_cancel, null)
            .create()
            .show()
    }

    fun createRemoveRecordServiceDialog(
        activity: Activity,
        confirmListener: (() -> Unit)?
    ) {
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(
                    getString(R.string.alert_order_service_delete_title)
                )
            )
            .setMessage(R.string.alert_order_service_delete_body)
            .setPositiveButton(R.string.action_label_yes) { _, _ -> confirmListener?.invoke() }
            .setNegativeButton(R.string.action_label_no, null)
            .create()
            .show()
    }

    fun createPauseOrderDialog(
        activity: Activity,
        confirmListener: (() -> Unit)?
    ) {
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(
                    getString(R.string.alert_order_pause_order_title)
                )
            )
            .setMessage(R.string.alert_order_pause_order_body)
            .setPositiveButton(R.string.action_label_yes) { _, _ -> confirmListener?.invoke() }
            .setNegativeButton(R.string.action_label_no, null)
            .create()
            .show()
    }

    fun createPauseActiveOrderDialog(
        activity: Activity,
        orderNumber: String,
        confirmListener: (() -> Unit)?
    ) {
        // The title is formatted with orderNumber, while the body's format argument is the
        // constant 2 rather than a parameter. The yes-pause label is resolved to a String first
        // instead of being passed as a resource id.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(
                    getString(R.string.alert_order_pause_order_warning_title, orderNumber)
                )
            )
            .setMessage(getString(R.string.alert_order_pause_order_warning_body, 2))
            .setPositiveButton(getString(R.string.action_label_yes_pause)) { _, _ -> confirmListener?.invoke() }
            .setNegativeButton(R.string.action_label_cancel, null)
            .create()
            .show()
    }

    fun createErrorDialog(
        activity: Activity,
        tryAgainListener: (() -> Unit)? = null
    ) {
        // Title and message are fixed; only the buttons depend on whether a retry action was
        // supplied.
        val builder = AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(getString(R.string.alert_order_finish_error_title))
            )
            .setMessage(R.string.alert_order_finish_error_body)

        // With a listener, the dialog offers try-again plus cancel; without one, it shows a single
        // OK that only closes. Builder setters change the builder in place, so their returned
        // values need not be kept.
        if (tryAgainListener != null) {
            builder
                .setPositiveButton(R.string.action_label_try_again) { _, _ -> tryAgainListener.invoke() }
                .setNegativeButton(R.string.action_label_cancel, null)

        } else
            builder
                .setPositiveButton(R.string.action_label_ok, null)

        builder.create().show()
    }

    /*
      * A dialog get shown up, when transmission was successful.
     */
    fun createTransmitSuccessDialog(
        activity: Activity
    ) {
        // This dialog only informs: its OK button has no listener, so nothing runs after the user
        // closes it.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(getString(R.string.alert_order_finish_succes_title))
            )
            .setMessage(R.string.alert_order_finish_succes_body)
            .setPositiveButton(R.string.action_label_ok, null)
            .create()
            .show()
    }

    /*
   * A dialog get shown up, when the transmission fails.
  */
    fun createTransmitErrorDialog(
        activity: Activity,
        confirmListener: (() -> Unit)?,
        cancelListener: (() -> Unit)?
    ) {
        // setCancelable(false) blocks back press and outside touch, so the dialog only closes
        // through try-again or cancel, and the matching listener, if non-null, is then invoked.
        // This is the only dialog here with a callback on its negative button.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setCancelable(false)
            .setTitle(
                tintDialogTitle(getString(R.string.alert_order_finish_error_title))
            )
            .setMessage(R.string.alert_order_finish_error_body)
            .setPositiveButton(R.string.action_label_try_again) { _, _ -> confirmListener?.invoke() }
            .setNegativeButton(R.string.action_label_cancel) { _, _ -> cancelListener?.invoke() }
            .create()
            .show()
    }

    /*
     * A dialog get shown up, when the transmitting fails
     */
    fun createTransmitErrorDetailsDialog(
        activity: Activity,
        message: String
    ) {
        // Shows the given message as is, and the support button passes that same text, together
        // with the activity, to CommonIntentUtils.onEmail; cancel just closes.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(getString(R.string.alert_order_finish_error_title))
            )
            .setMessage(message)
            .setNegativeButton(R.string.action_label_cancel, null)
            .setPositiveButton(R.string.profile_about_desc_about_support) { _, _ ->
                CommonIntentUtils.onEmail(activity, message = message)
            }
            .create()
            .show()
    }

    /*
    * A dialog get shown up, when there is missing data which are necessary
    * to transmit the order
    */
    fun createIncompleteDataDialog(
        activity: Activity,
        confirmListener: (() -> Unit)? = null
    ) {
        // This dialog has a single button, and confirmListener defaults to null, in which case OK
        // only dismisses.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(getString(R.string.alert_data_incomplete_title))
            )
            .setMessage(R.string.alert_data_incomplete_body)
            .setPositiveButton(R.string.action_label_ok) { _, _ -> confirmListener?.invoke() }
            .create()
            .show()
    }


        fun createDeleteBlockDayDialog(
        activity: Activity,
        confirmListener: () -> Unit
    ) {
        // Here the listener is non-nullable, so the yes button always calls back into the caller.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setTitle(
                tintDialogTitle(getString(R.string.alert_block_time_delete_title))
            )
            .setMessage(R.string.alert_block_time_delete_body)
            .setPositiveButton(R.string.action_label_yes) { _, _ -> confirmListener.invoke() }
            .setNegativeButton(R.string.action_label_no, null)
            .create()
            .show()
    }

    /*
     *  A dialog which shows up the complete notes of an article
     */
    fun createArticleNotesDialog(
        activity: Activity,
        eventArticle: EventArticle
    ) {
        // Joins the complaint and the note with a blank line between them, and each null part
        // becomes empty. Complaint "Scratch" and note "Check" give "Scratch\n\nCheck", a null
        // complaint gives just "Check", and both null give an empty message.
        val notesText = (eventArticle.complaintText?.let {
            "$it\n\n"
        } ?: "") + (eventArticle.noteText ?: "")

        // No title is set here, so tintDialogTitle is not used and the dialog shows only the notes
        // and an OK button.
        AlertDialog.Builder(activity, R.style.AppAlertStyle)
            .setMessage(notesText)
            .setPositiveButton(R.string.action_label_ok, null)
            .create()
            .show()
    }


    /**
     * Colors the whole title by spanning index 0 to title.length. SPAN_EXCLUSIVE_EXCLUSIVE means
     * text later inserted at either edge would not take the color, which has no effect here
     * because the builder goes straight to setTitle.
     */
    private fun tintDialogTitle(title: String): SpannableStringBuilder {
        return SpannableStringBuilder(title).apply {
            setSpan(
                ForegroundColorSpan(getColor(R.color.alert_title_color)),
                0,
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

/*
 * Shows a bottom sheet with one contact of an event and quick ways to reach them. The event and
 * user ids arrive as arguments set by newInstance, and the sheet closes at once if either is
 * missing. Otherwise it wires the four action rows, observes the view model's contact LiveData and
 * then asks it to load the contact. Each update fills in the name and job title and shows only the
 * actions whose field is not empty. A click reads the current contact value and launches a phone,
 * email or Teams intent. Email and Teams close the sheet; the phone actions leave it open.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.utils.extensions.getFullName
import de.valvonor.kuechen.core.utils.extensions.getJobTitle
import de.valvonor.kuechen.databinding.BottomSheetEventDetailsContactBinding
import de.valvonor.kuechen.utils.CommonIntentUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class EventDetailsContactBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Koin supplies the view model for this fragment.
     */
    private val viewModel by viewModel<EventDetailsContactViewModel>()

    /**
     * Calls requireView(), so the binding can only be used once onCreateView has returned the
     * view; its first use is in onViewCreated.
     */
    private val binding by lazy {
        BottomSheetEventDetailsContactBinding.bind(requireView())
    }

    /**
     * The dialog takes its style from getTheme below.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = layoutInflater.inflate(R.layout.bottom_sheet_event_details_contact, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If either id is missing, nothing is loaded and no listeners are set.
        val eventId = arguments?.getString(EXTRA_EVENT_ID)
        if (eventId == null) {
            forceDismiss()
            return
        }
        val userId = arguments?.getString(EXTRA_USER_ID)
        if (userId == null) {
            forceDismiss()
            return
        }
        with(binding) {
            itvBusinessTelephone.setOnClickListener(this@EventDetailsContactBottomSheet)
            itvMobileTelephone.setOnClickListener(this@EventDetailsContactBottomSheet)
            itvEmail.setOnClickListener(this@EventDetailsContactBottomSheet)
            itvMicrosoftTeams.setOnClickListener(this@EventDetailsContactBottomSheet)
        }
        // A null contact clears both texts and hides all four actions.
        viewModel.contactLD.observe(viewLifecycleOwner) { data: BatchContact? ->
            with(binding) {
                tvContactName.text = data?.user?.getFullName().orEmpty()
                tvContactJobTitle.text = data?.user?.getJobTitle().orEmpty()
                itvBusinessTelephone.visibility =
                    if (data?.user?.businessPhones.isNullOrEmpty()) View.GONE else View.VISIBLE
                itvMobileTelephone.visibility =
                    if (data?.user?.mobilePhone.isNullOrEmpty()) View.GONE else View.VISIBLE
                itvEmail.visibility =
                    if (data?.user?.mail.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The Teams action is keyed on the mail address because that is what it passes to
                // the Teams intent.
                itvMicrosoftTeams.visibility =
                    if (data?.user?.mail.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        // The request is made after the observer is attached, so the loaded contact updates the
        // views.
        viewModel.loadContactData(eventId, userId)
    }

    private fun forceDismiss() {
        dismiss()
    }

    override fun onClick(view: View?) {
        // The rows' view ids select the action. A row is visible only when its field is not empty
        // at the last update.
        when (view?.id) {
            R.id.itvBusinessTelephone -> {
                CommonIntentUtils.onPhoneCall(
                    activity,
                    viewModel.contactLD.value?.user?.businessPhones?.first(),
                )
            }
            R.id.itvMobileTelephone -> {
                CommonIntentUtils.onPhoneCall(
                    activity,
                    viewModel.contactLD.value?.user?.mobilePhone,
                )
            }
            R.id.itvEmail -> {
                CommonIntentUtils.onEmail(activity, viewModel.contactLD.value?.user?.mail)
                dismiss()
            }
            R.id.itvMicrosoftTeams -> {
                CommonIntentUtils.onMicrosoftTeams(
                    activity, viewModel.contactLD.value?.user?.mail
                )
                dismiss()
            }
        }
    }

    companion object {
        const val EXTRA_EVENT_ID = "extra_event_id"
        const val EXTRA_USER_ID = "extra_user_id"

        /**
         * contactId is stored under EXTRA_USER_ID. Both keys must be set, or onViewCreated
         * dismisses the sheet.
         */
        fun newInstance(eventId: String, contactId: String): EventDetailsContactBottomSheet {
            val fragment = EventDetailsContactBottomSheet()
            fragment.arguments = Bundle()
            val extras = fragment.arguments
            extras?.putString(EXTRA_EVENT_ID, eventId)
            extras?.putString(EXTRA_USER_ID, contactId)
            return fragment
        }
    }
}

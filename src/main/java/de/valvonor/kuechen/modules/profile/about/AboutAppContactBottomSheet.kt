/*
 * Shows a contact's name, job title and reachable channels in a bottom sheet, and turns taps into
 * phone, email or Teams intents. The caller creates it through newInstance with an email address.
 * onViewCreated reads that address back, wires the four rows to onClick, observes contactLD and
 * then asks the view model to load the contact. Rows are shown or hidden from the loaded data.
 * onClick reads the current contactLD value to build each intent.
 */
package de.valvonor.kuechen.modules.profile.about

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.core.utils.extensions.getFullName
import de.valvonor.kuechen.databinding.BottomSheetEventDetailsContactBinding
import de.valvonor.kuechen.utils.CommonIntentUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutAppContactBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        const val EXTRA_CONTACT_EMAIL = "extra_contact_email"

        /**
         * The address travels in the fragment arguments rather than a constructor parameter, so it
         * survives when the system recreates the fragment.
         */
        fun newInstance(email: String): AboutAppContactBottomSheet = AboutAppContactBottomSheet().apply {
            arguments = Bundle().apply {
                putString(EXTRA_CONTACT_EMAIL, email)
            }
        }
    }

    private val viewModel: AboutAppContactViewModel by viewModel()

    /**
     * Binds to the already inflated root, so it must first be read after onCreateView has
     * returned; reading it earlier makes requireView throw.
     */
    private val binding by lazy { BottomSheetEventDetailsContactBinding.bind(requireView()) }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme resolves to the style returned by the getTheme override below.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.bottom_sheet_event_details_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an email there is nothing to load, so the sheet closes and the rest of setup is
        // skipped.
        val email = arguments?.getString(EXTRA_CONTACT_EMAIL) ?: return forceDismiss()

        with(binding) {
            // onClick
            itvBusinessTelephone.setOnClickListener(this@AboutAppContactBottomSheet)
            itvMobileTelephone.setOnClickListener(this@AboutAppContactBottomSheet)
            itvEmail.setOnClickListener(this@AboutAppContactBottomSheet)
            itvMicrosoftTeams.setOnClickListener(this@AboutAppContactBottomSheet)
        }

        // data
        viewModel.contactLD.observe(viewLifecycleOwner) { contactDto: GraphUser? ->
            binding.tvContactName.text = contactDto?.getFullName()
            binding.tvContactJobTitle.text = contactDto?.jobTitle

            // A null contact clears the name and title and hides every row, because each check
            // below is true for null. The business row needs at least one number, so an empty list
            // hides it.
            binding.itvBusinessTelephone.visibility = if (contactDto?.businessPhones.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.itvMobileTelephone.visibility = if (contactDto?.mobilePhone.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.itvEmail.visibility = if (contactDto?.mail.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }


            // The Teams row is keyed on mail, not on a Teams-specific field, so it always shows
            // and hides together with the email row.
            binding.itvMicrosoftTeams.visibility = if (contactDto?.mail.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Loading starts only after the observer is registered.
        viewModel.loadContactData(email)
    }

    private fun forceDismiss() {
        dismiss()
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        val vId = v?.id ?: return
        when (vId) {
            R.id.itvEmail -> {
                CommonIntentUtils.onEmail(activity, viewModel.contactLD.value?.mail)
                // Email and Teams close the sheet after starting their intent. The two phone rows
                // leave it open.
                dismiss()
            }
            R.id.itvMicrosoftTeams -> {
                CommonIntentUtils.onMicrosoftTeams(activity, viewModel.contactLD.value?.mail)
                dismiss()
            }
            R.id.itvBusinessTelephone -> {
                // Takes the first business number. The row is made visible only when that list is
                // non-empty.
                CommonIntentUtils.onPhoneCall(activity, viewModel.contactLD.value?.businessPhones?.first())
            }
            R.id.itvMobileTelephone -> {
                CommonIntentUtils.onPhoneCall(activity, viewModel.contactLD.value?.mobilePhone)
            }
        }
    }

    override fun getTheme() = R.style.BottomSheetDialog
}

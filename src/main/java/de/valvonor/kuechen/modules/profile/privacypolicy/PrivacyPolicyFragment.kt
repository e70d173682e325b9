/*
 * Shows the privacy policy as a scrolling list of ten heading and body pairs, all taken from
 * string resources. The view is set up first: the list gets a vertical LinearLayoutManager and the
 * fragment's single adapter. The ordered paragraph list is then turned into list items by
 * LegalInformationRVItemsFactory and submitted to that adapter.
 */
package de.valvonor.kuechen.modules.profile.privacypolicy

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformation
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformationBody
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformationHeader
import de.valvonor.kuechen.databinding.FragmentLegalInformationBinding
import de.valvonor.kuechen.modules.common.rvitems.LegalInformationRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseListAdapter

class PrivacyPolicyFragment : BaseFragment<FragmentLegalInformationBinding>(R.layout.fragment_legal_information, FragmentLegalInformationBinding::bind) {
    /**
     * Created together with the fragment instance, so the same adapter is attached again each time
     * the view is recreated.
     */
    private val adapter = BaseListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is nullable here. If it is null, the list view is left unconfigured, but the
        // items below are still submitted to the adapter.
        binding?.let {
            it.rvLegalInformation.layoutManager = LinearLayoutManager(requireContext())
            it.rvLegalInformation.adapter = adapter
        }

        // The list is displayed in exactly this order, each header directly followed by its body,
        // paragraphs 1 to 10. Adding a paragraph means adding a matching header and body pair of
        // resource ids in the right place.
        val layout = listOf<LegalInformation>(
            LegalInformationHeader(R.string.screen_privacy_policy_para_1_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_1_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_2_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_2_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_3_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_3_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_4_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_4_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_5_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_5_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_6_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_6_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_7_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_7_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_8_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_8_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_9_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_9_body),
            LegalInformationHeader(R.string.screen_privacy_policy_para_10_header),
            LegalInformationBody(R.string.screen_privacy_policy_para_10_body),
        )
        // The factory turns the LegalInformation entries into the adapter's items, and they are
        // submitted anew on every onViewCreated.
        adapter.submitNewList(LegalInformationRVItemsFactory.createLayout(layout))
    }
}
